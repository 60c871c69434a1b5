/*
 * Builds a member's ordered checklist of before, during and after actions from role and effective
 * sensitivity, giving 6 to 8 items. An effective level of 4 or more switches to SPF50, adds the
 * midday-avoidance item and tightens reapplying to every 90 minutes. Elders get an extra rest
 * item. Action ids are fixed strings, so done marks stored per id survive title changes.
 */
package com.calsano.outdoorsec.ui.family

/** 成员行前/行中/行后动作。 */
object MemberPlanActions {

    fun generate(member: FamilyMember): List<PlanAction> {
        val sens = MemberUvHints.effectiveSensitivity(member)
        val before = mutableListOf<PlanAction>()
        val during = mutableListOf<PlanAction>()
        val after = mutableListOf<PlanAction>()

        // The id stays "b_spf" whether the title reads SPF30 or SPF50, so a done mark carries over
        // when sensitivity changes.
        before += PlanAction(
            id = "b_spf",
            phase = "before",
            title = "涂抹 SPF" + if (sens >= 4) "50" else "30",
        )
        before += PlanAction(
            id = "b_hat",
            phase = "before",
            title = if (member.role == "child") "戴遮阳帽" else "备遮阳帽/伞",
        )
        // A child stored at 3 has effective level 4, so this item appears along with SPF50.
        if (sens >= 4) {
            before += PlanAction(
                id = "b_avoid",
                phase = "before",
                title = "避开 11:00–15:00 直晒",
            )
        }

        during += PlanAction(
            id = "d_reapply",
            phase = "during",
            title = if (sens >= 4) "每 90 分钟补涂一次" else "午间补涂一次",
        )
        during += PlanAction("d_water", "during", "补充水分")
        if (member.role == "elder") {
            during += PlanAction("d_rest", "during", "阴凉处休息")
        }

        after += PlanAction("a_calm", "after", "晒后镇静保湿")
        after += PlanAction("a_check", "after", "检查是否有发红")

        // Concatenation keeps phase order before, during, after for display.
        return before + during + after
    }

    /** 按场景下标返回对应的行前准备项。 */
    fun scenePrepAction(sceneIndex: Int): PlanAction = when (sceneIndex) {
        // Only 1 and 2 pick special scenes; 0, negatives and any other index give the daily item.
        1 -> PlanAction("scene_outdoor", "before", "户外活动：备足饮水与宽檐帽")
        2 -> PlanAction("scene_hike", "before", "远足：长袖+11点前出发")
        else -> PlanAction("scene_daily", "before", "日常出门：基础 SPF 已涂抹")
    }
}
