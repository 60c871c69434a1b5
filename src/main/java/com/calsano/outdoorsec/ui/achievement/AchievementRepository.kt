/*
 * Keeps two one-way achievement unlock flags as booleans in MMKVStore, where a missing key reads
 * as false. The mark functions write true only while the flag is still false, so repeated calls
 * change nothing and nothing here clears a flag; the is functions read the same keys.
 */
package com.calsano.outdoorsec.ui.achievement

import com.calsano.outdoorsec.util.MMKVStore

/**
 * 成就数据仓库
 *
 * 存储结构：使用 MMKV 存储解锁标记。
 */
object AchievementRepository {

    // MMKV key
    private const val KEY_FIRST_TRIP = "achievement_first_trip"
    private const val KEY_SUNBURN_DONE = "achievement_sunburn_done"

    // -------------------------------------------------------------------------
    // 标记解锁（业务层调用）
    // -------------------------------------------------------------------------

    /** 标记首次出行成就解锁 */
    fun markFirstTrip() {
        if (!MMKVStore.getBoolean(KEY_FIRST_TRIP, false)) {
            MMKVStore.putBoolean(KEY_FIRST_TRIP, true)
        }
    }

    /** 检查是否已完成首次出行 */
    fun isFirstTripUnlocked(): Boolean = MMKVStore.getBoolean(KEY_FIRST_TRIP, false)

    /** 标记"防晒成功"解锁 */
    fun markSunburnDone() {
        if (!MMKVStore.getBoolean(KEY_SUNBURN_DONE, false)) {
            MMKVStore.putBoolean(KEY_SUNBURN_DONE, true)
        }
    }

    /** 检查防晒成就是否已解锁 */
    fun isSunburnUnlocked(): Boolean = MMKVStore.getBoolean(KEY_SUNBURN_DONE, false)
}
