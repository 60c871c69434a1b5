/*
 * Builds today's quest card. The main task is chosen from the current UV index and from whether
 * any family member has role "child", and it is paired with two fixed side tasks. Three completion
 * flags are read from MMKV under keys that end in the local date. The setters write those same
 * keys, so on a new day every flag reads as false until it is set again.
 */
package com.calsano.outdoorsec.ui.quest

import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.util.MMKVStore
import com.calsano.outdoorsec.util.UvIndexProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每日任务与进度保存在本机 MMKV，按当天日期隔离状态。
 * 主线任务自动判定：UV >= 7 -> “午间前完成全套涂抹并避晒 30 分钟”，
 * 否则家中有儿童 -> “出门前为孩子复涂儿童 SPF”，再否则 -> “出门前检查帽子与墨镜”
 */
object SimpleQuestRepository {

    data class DayQuest(
        val mainTitle: String,
        val sideA: String,
        val sideB: String,
        val mainDone: Boolean,
        val sideADone: Boolean,
        val sideBDone: Boolean,
        val ritualUnlocked: Boolean
    )

    /**
     * Recomputed on every call, so today() and each setter use the day in effect at the moment
     * they run, giving keys like "q_main_" plus the formatted day.
     */
    private fun dateKey(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    fun today(): DayQuest {
        val d = dateKey()
        val uv = UvIndexProvider.current().index
        val hasChild = FamilyPrefs.list().any { it.role == "child" }
        /**
         * UV is checked first, so a value of exactly 7 or more wins even when a child is present;
         * for example, UV 6 with a child gives the child SPF task, and UV 6 without one gives the
         * hat and sunglasses task.
         */
        val main = if (uv >= 7) "午间前完成全套涂抹并避晒 30 分钟" else if (hasChild) "出门前为孩子复涂儿童 SPF" else "出门前检查帽子与墨镜"
        val sideA = "补水饮品装入随身杯"
        val sideB = "记录今日户外总时长"

        val mainDone = MMKVStore.getBoolean("q_main_$d", false)
        val sideADone = MMKVStore.getBoolean("q_a_$d", false)
        val sideBDone = MMKVStore.getBoolean("q_b_$d", false)
        /**
         * The ritual is derived rather than stored, and it unlocks only when all three of today's
         * flags are true.
         */
        val ritualUnlocked = mainDone && sideADone && sideBDone
        return DayQuest(main, sideA, sideB, mainDone, sideADone, sideBDone, ritualUnlocked)
    }

    fun setMainDone(done: Boolean) { MMKVStore.putBoolean("q_main_${dateKey()}", done) }
    fun setSideA(done: Boolean) { MMKVStore.putBoolean("q_a_${dateKey()}", done) }
    fun setSideB(done: Boolean) { MMKVStore.putBoolean("q_b_${dateKey()}", done) }
}
