/*
 * Keeps each member's data for a day as one JSON object in MMKV, under a key built from the day
 * and member id. Every writer loads the whole object, changes fields and saves it back. The stored
 * fields are outdoor minutes, time segments, reapply counts and slots, and toggled action ids.
 * Qualification is derived from outdoor minutes and the reapply completion rate. Family-level
 * daily summaries and per-week qualified counters are stored under their own keys.
 */
package com.calsano.outdoorsec.ui.family

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.util.MMKVStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/** 按 Day 存户外分钟、补涂打卡等 */
object FamilyDayStore {

    fun todayKey(): String = dayKey(Date())

    /**
     * Day keys are "yyyy-MM-dd" strings formatted with the default locale and are used as storage
     * keys and for settlement.
     */
    fun dayKey(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    fun yesterdayKey(): String =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
            .time
            .let { dayKey(it) }

    private fun loadMember(day: String, memberId: String): JSONObject {
        val raw = MMKVStore.getString(SanleMmkvKeys.memberDailyFor(day, memberId), "")
        // A missing record reads as an empty object, so every optX default below applies.
        return if (raw.isEmpty()) JSONObject() else JSONObject(raw)
    }

    private fun saveMember(day: String, memberId: String, o: JSONObject) {
        MMKVStore.putString(SanleMmkvKeys.memberDailyFor(day, memberId), o.toString())
    }

    fun outdoorMinutes(day: String, memberId: String): Int =
        loadMember(day, memberId).optInt("outdoorMin", 0)

    fun addOutdoorMinutes(memberId: String, minutes: Int, day: String = todayKey()) {
        val o = loadMember(day, memberId)
        // A negative amount is clamped to 0, so adding -5 leaves the total unchanged.
        o.put("outdoorMin", o.optInt("outdoorMin", 0) + minutes.coerceAtLeast(0))
        saveMember(day, memberId, o)
    }

    fun reapplyDone(day: String, memberId: String): Int =
        loadMember(day, memberId).optInt("reapplyDone", 0)

    fun reapplyTotal(day: String, memberId: String): Int =
        loadMember(day, memberId).optInt("reapplyTotal", REAPPLY_TOTAL)

    /**
     * With a slot index, that slot is counted once: the slot array is padded with false up to the
     * index, and marking a slot that is already true adds nothing. Without a slot (-1), each call
     * adds one. In both cases done is capped at total, so with total 3 and done 3 another call
     * still stores 3.
     */
    fun markReapply(memberId: String, slot: Int = -1, day: String = todayKey()) {
        val o = loadMember(day, memberId)
        val total = o.optInt("reapplyTotal", REAPPLY_TOTAL)
        var done = o.optInt("reapplyDone", 0)
        if (slot >= 0) {
            val slots = o.optJSONArray("reapplySlots") ?: JSONArray()
            while (slots.length() <= slot) slots.put(false)
            if (!slots.optBoolean(slot)) {
                slots.put(slot, true)
                o.put("reapplySlots", slots)
                done++
            }
        } else {
            done++
        }
        done = done.coerceAtMost(total)
        o.put("reapplyDone", done)
        o.put("reapplyTotal", total)
        saveMember(day, memberId, o)
    }

    /**
     * Sets the done count to the total but leaves reapplySlots untouched, so reapplySlotsState can
     * still report unchecked slots.
     */
    fun markAllReapply(memberIds: List<String>, day: String = todayKey()) {
        memberIds.forEach { id ->
            val o = loadMember(day, id)
            val total = o.optInt("reapplyTotal", REAPPLY_TOTAL)
            o.put("reapplyDone", total)
            saveMember(day, id, o)
        }
    }

    fun isActionDone(memberId: String, actionId: String, day: String = todayKey()): Boolean {
        val arr = loadMember(day, memberId).optJSONArray("actionsDone") ?: return false
        for (i in 0 until arr.length()) {
            if (arr.getString(i) == actionId) return true
        }
        return false
    }

    /**
     * Each call flips membership: a present id is removed and an absent id is appended. The rest
     * of the list keeps its order.
     */
    fun toggleAction(memberId: String, actionId: String, day: String = todayKey()) {
        val o = loadMember(day, memberId)
        val arr = o.optJSONArray("actionsDone") ?: JSONArray()
        val list = mutableListOf<String>()
        for (i in 0 until arr.length()) list.add(arr.getString(i))
        if (list.contains(actionId)) list.remove(actionId) else list.add(actionId)
        val out = JSONArray()
        list.forEach { out.put(it) }
        o.put("actionsDone", out)
        saveMember(day, memberId, o)
    }

    fun reapplyRate(day: String, memberId: String): Float {
        // Clamping to at least 1 avoids dividing by zero when a stored total is 0 or negative.
        val total = reapplyTotal(day, memberId).coerceAtLeast(1)
        return reapplyDone(day, memberId).toFloat() / total
    }

    /** 达标：户外 > 0 与补涂完成率 80%+ */
    fun isMemberQualified(day: String, memberId: String): Boolean {
        val min = outdoorMinutes(day, memberId)
        val rate = reapplyRate(day, memberId)
        // With the default total of 3, the rate after 2 reapplies is 0.667, below 0.8, so all 3
        // are needed.
        return min > 0 && rate >= 0.8f
    }

    fun isFamilyQualified(day: String, members: List<FamilyMember>): Boolean {
        // An empty family never counts as qualified.
        if (members.isEmpty()) return false
        return members.all { isMemberQualified(day, it.id) }
    }

    /**
     * The day argument is ignored, and the count comes from MemberCarryStore for the member alone.
     */
    fun carryDoneCount(memberId: String, @Suppress("UNUSED_PARAMETER") day: String = todayKey()): Int =
        MemberCarryStore.doneCount(memberId)

    /**
     * Counts each generated action not yet done, plus one more if any reapply is still
     * outstanding.
     */
    fun pendingTodoCount(member: FamilyMember, day: String = todayKey()): Int {
        val actions = MemberPlanActions.generate(member)
        return actions.count { !isActionDone(member.id, it.id, day) } +
            if (reapplyTotal(day, member.id) - reapplyDone(day, member.id) > 0) 1 else 0
    }

    fun appendOutdoorSegment(memberId: String, startMinuteOfDay: Int, durationMin: Int, day: String = todayKey()) {
        val o = loadMember(day, memberId)
        val arr = o.optJSONArray("segments") ?: JSONArray()
        // Segments are appended as given, with no check for overlaps or duplicates.
        arr.put(JSONObject().put("start", startMinuteOfDay).put("dur", durationMin))
        o.put("segments", arr)
        saveMember(day, memberId, o)
    }

    fun segments(day: String, memberId: String): List<Pair<Int, Int>> {
        val arr = loadMember(day, memberId).optJSONArray("segments") ?: return emptyList()
        return (0 until arr.length()).map {
            val s = arr.getJSONObject(it)
            s.getInt("start") to s.getInt("dur")
        }
    }

    fun reapplySlotsState(day: String, memberId: String): List<Boolean> {
        val o = loadMember(day, memberId)
        val total = o.optInt("reapplyTotal", REAPPLY_TOTAL)
        val slots = o.optJSONArray("reapplySlots") ?: JSONArray()
        // The list always has total entries, and any position past the stored array reads as
        // false.
        return (0 until total).map { slots.optBoolean(it, false) }
    }

    fun familySummaryText(day: String, members: List<FamilyMember>): String {
        if (members.isEmpty()) return "暂无成员数据"
        val min = members.sumOf { outdoorMinutes(day, it.id) }
        // The average is taken per member, not per reapply. Rates of 1.0 and 0.667 give 0.833,
        // shown as 83% because toInt truncates.
        val reapplyAvg = members.map { reapplyRate(day, it.id) }.average()
        return "户外 ${min} 分钟 · 补涂完成率 ${(reapplyAvg * 100).toInt()}%"
    }

    fun saveFamilyDaily(day: String, summary: JSONObject) {
        MMKVStore.putString(SanleMmkvKeys.familyDaily(day), summary.toString())
    }

    fun familyDaily(day: String): JSONObject? {
        val raw = MMKVStore.getString(SanleMmkvKeys.familyDaily(day), "")
        return if (raw.isEmpty()) null else JSONObject(raw)
    }

    fun listFamilyDailyKeys(): List<String> {
        val keys = MMKVStore.allKeys() ?: return emptyList()
        // Removing the prefix leaves the day part, and the results are sorted in descending string
        // order.
        return keys.filter { it.startsWith("sl_family_daily_") }
            .map { it.removePrefix("sl_family_daily_") }
            .sortedDescending()
    }

    /**
     * Builds a key such as "2024_W5" from the week-based year and the week number, with weeks
     * starting on Monday.
     */
    private fun weekKey(date: Date = Date()): String {
        val cal = Calendar.getInstance().apply {
            time = date
            firstDayOfWeek = Calendar.MONDAY
        }
        // weekYear keeps a late-December day in week 1 apart from that year's January week 1.
        val year = cal.weekYear
        // The week number also depends on the default locale's minimal days in the first week,
        // which is not overridden here.
        val week = cal.get(Calendar.WEEK_OF_YEAR)
        return "${year}_W$week"
    }

    fun incrementWeekQualified(memberId: String, date: Date = Date()) {
        val key = SanleMmkvKeys.memberWeekQualified(weekKey(date), memberId)
        MMKVStore.putInt(key, MMKVStore.getInt(key, 0) + 1)
    }

    /**
     * Reads only the counter for the week that contains the current date.
     */
    fun weekQualifiedCount(memberId: String): Int {
        val key = SanleMmkvKeys.memberWeekQualified(weekKey(), memberId)
        return MMKVStore.getInt(key, 0)
    }

    /**
     * Default reapply total used when a member's record has no reapplyTotal field.
     */
    const val REAPPLY_TOTAL = 3
}
