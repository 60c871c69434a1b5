/*
 * Keeps per-member outdoor minutes for the current week in MMKV under a key made of week and
 * member id. A new week gives a new key, so totals restart at 0.
 */
package com.calsano.outdoorsec.ui.family

import com.calsano.outdoorsec.util.MMKVStore
import java.util.Calendar

/** 周户外分钟数等轻量统计。 */
object MemberStatsRepository {

    private fun weekKey(): String {
        val c = Calendar.getInstance()
        // Set before reading WEEK_OF_YEAR so weeks run Monday to Sunday; weekYear is paired with
        // the week so late-December days in week 1 do not share the previous year's key.
        c.firstDayOfWeek = Calendar.MONDAY
        return "${c.weekYear}_${c.get(Calendar.WEEK_OF_YEAR)}"
    }

    fun addMinutes(memberId: String, minutes: Int) {
        val key = "mem_min_${weekKey()}_$memberId"
        // Read-add-write with no bounds, so negative minutes lower the total.
        MMKVStore.putInt(key, MMKVStore.getInt(key, 0) + minutes)
    }

    fun weekMinutes(memberId: String): Int =
        MMKVStore.getInt("mem_min_${weekKey()}_$memberId", 0)
}
