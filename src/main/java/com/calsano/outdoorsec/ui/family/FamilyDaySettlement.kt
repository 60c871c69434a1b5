/*
 * Settles the previous day at most once per calendar day: the stored last-settled key is compared
 * with today's key, yesterday is settled, and then today's key is recorded. Settling a day counts
 * the members who qualify and bumps each one's weekly counter. It then stores a JSON summary for
 * that day and advances the active cohesion goal only when every member qualified. Ritual progress
 * is resynced after each settlement that has members.
 */
package com.calsano.outdoorsec.ui.family

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.ui.cohesion.CohesionRepository
import com.calsano.outdoorsec.util.MMKVStore
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

/** 每日结算：汇总昨日家庭数据，家庭达标时推进目标（按已结算日幂等） */
object FamilyDaySettlement {

    fun settleYesterdayIfNeeded() {
        val today = FamilyDayStore.todayKey()
        val last = MMKVStore.getString(SanleMmkvKeys.LAST_SETTLED_DAY, "")
        // Today's key already stored means yesterday was settled by an earlier call, so the method
        // returns here.
        if (last == today) return
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.time.let { FamilyDayStore.dayKey(it) }
        settleDay(yesterday)
        // Written even when there is no member to settle, so any later call today returns at once.
        MMKVStore.putString(SanleMmkvKeys.LAST_SETTLED_DAY, today)
    }

    fun settleDay(day: String) {
        val members = FamilyPrefs.list()
        // With no members, no summary is saved and neither cohesion call runs.
        if (members.isEmpty()) return
        var qualified = 0
        members.forEach { m ->
            if (FamilyDayStore.isMemberQualified(day, m.id)) {
                qualified++
                FamilyDayStore.incrementWeekQualified(m.id, parseDayToDate(day))
            }
        }
        // The family qualifies only if all members do, so 2 of 3 qualified gives false.
        val familyQualified = qualified == members.size
        val summary = JSONObject()
            .put("day", day)
            .put("familyQualified", familyQualified)
            .put("qualifiedMembers", qualified)
            .put("memberCount", members.size)
            .put("totalOutdoorMin", members.sumOf { FamilyDayStore.outdoorMinutes(day, it.id) })
            .put("text", FamilyDayStore.familySummaryText(day, members))
        FamilyDayStore.saveFamilyDaily(day, summary)

        if (familyQualified) {
            CohesionRepository.incrementActiveGoalFromSettlement()
        }
        CohesionRepository.syncRitualProgressFromGoals()
    }

    private fun parseDayToDate(day: String): Date {
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        // A key that parses to null falls back to the current time, which puts that member's
        // weekly increment in the current week.
        return sdf.parse(day) ?: Date()
    }
}
