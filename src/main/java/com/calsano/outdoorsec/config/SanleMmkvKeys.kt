/*
 * Central list of MMKV key names: fixed keys grouped by area, plus builders that append a day,
 * week key or member id after an sl_ prefix. The Legacy names are read only by the migration,
 * which copies them into the Family keys.
 */
package com.calsano.outdoorsec.config

/**
 * MMKV 键名
 *
 * 新键统一采用 `sl_` 前缀；[Legacy] 为旧版键名，仅用于迁移。
 */
object SanleMmkvKeys {
    /** 已执行旧数据迁移标记 */
    const val MIGRATED_V1 = "sl_mmkv_migrated_v1"

    object Family {
        const val MEMBERS = "sl_family_members"
        const val CURRENT_ID = "sl_current_member_id"
        const val START_TS = "sl_family_start_ts"
        const val VIEW_MODE = "sl_view_mode"
    }

    object Legacy {
        const val MEMBERS = "family_members_v1"
        const val CURRENT_ID = "family_current_member_id"
        const val FAMILY_START = "family_start_ts"
    }

    const val LAST_SETTLED_DAY = "sl_last_settled_day"

    fun memberDaily(day: String): String = "sl_member_daily_${day}"

    /**
     * Shares the sl_member_daily_ prefix with memberDaily, so for day d1 and member m7 the key is
     * sl_member_daily_d1_m7.
     */
    fun memberDailyFor(day: String, memberId: String): String =
        "sl_member_daily_${day}_${memberId}"

    fun familyDaily(day: String): String = "sl_family_daily_${day}"

    fun memberWeekQualified(weekKey: String, memberId: String): String =
        "sl_member_week_ok_${weekKey}_${memberId}"

    fun memberActions(day: String, memberId: String): String =
        "sl_member_action_${day}_${memberId}"

    object Cohesion {
        const val RITUALS = "sl_family_rituals"
        const val GOALS = "sl_family_goals"
        const val RITUAL_COUNTER = "sl_counter_ritual"
        const val GOAL_COUNTER = "sl_counter_goal"
        const val ACTIVE_GOAL_ID = "sl_active_goal_id"
    }
}
