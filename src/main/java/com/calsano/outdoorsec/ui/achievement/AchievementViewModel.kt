package com.calsano.outdoorsec.ui.achievement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 成就页 ViewModel。
 *
 * [refresh] 计算当前各成就解锁状态并写入 [unlocked]。
 */
class AchievementViewModel : ViewModel() {

    /**
     * Five false slots, matching the length and index order that refresh writes.
     */
    private val _unlocked = MutableLiveData(BooleanArray(5))
    val unlocked: LiveData<BooleanArray> = _unlocked

    /**
     * 重新计算并刷新所有成就的解锁状态。
     *
     * @param todayPunchDone 今日是否已打卡
     * @param streakDays     连续打卡天数
     * @param totalTrips     累计出行次数
     */
    fun refresh(todayPunchDone: Boolean, streakDays: Int, totalTrips: Int) {
        // Observers read by index. Slots 1 to 3 come from the arguments on each call and can go
        // back to false; slots 0 and 4 persist.
        _unlocked.value = booleanArrayOf(
            AchievementRepository.isFirstTripUnlocked(),                 // 0 首次出行
            todayPunchDone,                                              // 1 今日已打卡
            streakDays >= 3,                                             // 2 连续 3 天
            totalTrips >= 5,                                             // 3 累计 5 次
            AchievementRepository.isSunburnUnlocked()                    // 4 防晒成功
        )
    }

    /** 解锁首次出行成就 */
    fun markFirstTrip() {
        // Does not update unlocked; call refresh afterwards to show it.
        AchievementRepository.markFirstTrip()
    }

    /** 解锁防晒成就 */
    fun markSunburnDone() {
        AchievementRepository.markSunburnDone()
    }
}
