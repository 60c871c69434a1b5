/*
 * Keeps the family goals, the rituals they unlock and the active goal id in MMKV, with goals and
 * rituals each stored as one JSON array string. Reads first seed any missing list with the
 * defaults, then parse the stored JSON, falling back to the defaults if parsing fails. Settlement
 * raises the active goal's progress, capped at its target, and then copies that progress into
 * every ritual without ever lowering it; a ritual unlocks only once its progress meets its
 * requirement.
 */
package com.calsano.outdoorsec.ui.cohesion

import com.calsano.outdoorsec.config.SanleMmkvKeys
import com.calsano.outdoorsec.util.MMKVStore
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

object CohesionRepository {
    private const val GOALS = SanleMmkvKeys.Cohesion.GOALS
    private const val RITUALS = SanleMmkvKeys.Cohesion.RITUALS
    private const val ACTIVE_GOAL_ID = SanleMmkvKeys.Cohesion.ACTIVE_GOAL_ID

    private val defaultGoals = listOf(
        FamilyGoal("g1", "全家无晒伤周", 7, 0, "解锁傍晚一起看日落"),
        FamilyGoal("g2", "连续户外 5 次", 5, 0, "解锁周末海边亲子日"),
        FamilyGoal("g3", "儿童零晒伤月", 10, 0, "解锁年度防晒之星")
    )

    private val defaultRituals = listOf(
        FamilyRitual("r1", "傍晚一起看日落", 3, 0, 0L, 0, false),
        FamilyRitual("r2", "周末海边亲子日", 5, 0, 0L, 1, false),
        FamilyRitual("r3", "年度防晒之星", 10, 0, 0L, 2, false)
    )

    fun goals(): List<FamilyGoal> {
        ensureSeeded()
        val raw = MMKVStore.getString(GOALS, "")
        return if (raw.isEmpty()) defaultGoals else parseGoals(raw)
    }

    fun rituals(): List<FamilyRitual> {
        ensureSeeded()
        val raw = MMKVStore.getString(RITUALS, "")
        return if (raw.isEmpty()) defaultRituals else parseRituals(raw)
    }

    /**
     * Not seeded here; before anything is stored it falls back to g1, the same id ensureSeeded
     * writes.
     */
    fun activeGoalId(): String = MMKVStore.getString(ACTIVE_GOAL_ID, "g1")

    fun activeGoal(): FamilyGoal? {
        val id = activeGoalId()
        return goals().find { it.id == id }
    }

    fun selectGoal(id: String) {
        MMKVStore.putString(ACTIVE_GOAL_ID, id)
        val period = currentPeriodKey()
        // Selecting a goal restarts its progress in the current period
        val updated = goals().map { goal ->
            if (goal.id == id) goal.copy(progressCount = 0, periodKey = period)
            else goal
        }
        saveGoals(updated)
    }

    /**
     * The week-based year is paired with WEEK_OF_YEAR so that days at a year boundary get the same
     * key as the rest of their week; numbering follows the default locale, and the week is not
     * zero-padded, so week 5 ends in "-W5".
     */
    private fun currentPeriodKey(): String {
        val cal = Calendar.getInstance()
        val year = cal.weekYear
        val week = cal.get(Calendar.WEEK_OF_YEAR)
        return "$year-W$week"
    }

    /**
     * With target 5, a progress of 4 becomes 5 and any further call keeps it at 5; the stored
     * period key is not compared here.
     */
    fun incrementActiveGoalFromSettlement() {
        val activeId = activeGoalId()
        val updated = goals().map { goal ->
            if (goal.id != activeId) {
                goal
            } else {
                goal.copy(
                    progressCount = minOf(goal.progressCount + 1, goal.targetCount)
                )
            }
        }
        saveGoals(updated)
        syncRitualProgressFromGoals()
    }

    /**
     * Progress only moves up: a ritual at 2 with the active goal at 3 becomes 3, while one at 4
     * stays 4, so resetting a goal through selectGoal never lowers ritual progress.
     */
    fun syncRitualProgressFromGoals() {
        val goalProgress = activeGoal()?.progressCount ?: 0
        val updated = rituals().map { ritual ->
            ritual.copy(progressCount = maxOf(ritual.progressCount, goalProgress))
        }
        saveRituals(updated)
    }

    /**
     * Setting unlockedAt to the current time is what makes isUnlocked true; an unknown id, an
     * already unlocked ritual or one short of its count stays as it is, though the list is still
     * rewritten.
     */
    fun unlockRitual(id: String) {
        val now = System.currentTimeMillis()
        val updated = rituals().map { ritual ->
            if (ritual.id != id || !ritual.canUnlock) ritual
            else ritual.copy(unlockedAt = now)
        }
        saveRituals(updated)
    }

    /**
     * Each list is seeded only when its string is empty, and seeding the goals also resets the
     * active id to g1.
     */
    private fun ensureSeeded() {
        if (MMKVStore.getString(GOALS, "").isEmpty()) {
            saveGoals(defaultGoals)
            MMKVStore.putString(ACTIVE_GOAL_ID, "g1")
        }
        if (MMKVStore.getString(RITUALS, "").isEmpty()) {
            saveRituals(defaultRituals)
        }
    }

    private fun saveGoals(items: List<FamilyGoal>) {
        val arr = JSONArray()
        items.forEach { g ->
            arr.put(
                JSONObject()
                    .put("id", g.id)
                    .put("title", g.title)
                    .put("target", g.targetCount)
                    .put("progress", g.progressCount)
                    .put("reward", g.rewardHint)
                    .put("period", g.periodKey)
            )
        }
        MMKVStore.putString(GOALS, arr.toString())
    }

    private fun saveRituals(items: List<FamilyRitual>) {
        val arr = JSONArray()
        items.forEach { r ->
            arr.put(
                JSONObject()
                    .put("id", r.id)
                    .put("title", r.title)
                    .put("required", r.requiredCount)
                    .put("progress", r.progressCount)
                    .put("unlockedAt", r.unlockedAt)
                    .put("icon", r.iconIndex)
                    .put("custom", r.isCustom)
            )
        }
        MMKVStore.putString(RITUALS, arr.toString())
    }

    /**
     * A missing id or title, or a malformed element, throws and swaps the whole list for the
     * defaults without touching the stored string.
     */
    private fun parseGoals(raw: String): List<FamilyGoal> = try {
        val arr = JSONArray(raw)
        List(arr.length()) { i ->
            val o = arr.getJSONObject(i)
            FamilyGoal(
                id = o.getString("id"),
                title = o.getString("title"),
                targetCount = o.optInt("target", 7),
                progressCount = o.optInt("progress", 0),
                rewardHint = o.optString("reward", ""),
                periodKey = o.optString("period", "")
            )
        }
    } catch (_: Exception) {
        defaultGoals
    }

    private fun parseRituals(raw: String): List<FamilyRitual> = try {
        val arr = JSONArray(raw)
        List(arr.length()) { i ->
            val o = arr.getJSONObject(i)
            FamilyRitual(
                id = o.getString("id"),
                title = o.getString("title"),
                requiredCount = o.optInt("required", 3),
                progressCount = o.optInt("progress", 0),
                unlockedAt = o.optLong("unlockedAt", 0L),
                iconIndex = o.optInt("icon", 0),
                isCustom = o.optBoolean("custom", false)
            )
        }
    } catch (_: Exception) {
        defaultRituals
    }
}
