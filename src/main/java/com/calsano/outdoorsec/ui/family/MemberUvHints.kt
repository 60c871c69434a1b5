/*
 * Turns a member's stored sensitivity, role and tags into an effective level 1..5, then into
 * labels, daily tips and a family-wide alert.
 */
package com.calsano.outdoorsec.ui.family

/**
 * 家庭多人 UV 提示文案与有效敏感度。
 */
object MemberUvHints {

    /** 敏感度 1–5；儿童、长辈及光敏标签各提高一级，上限 5。 */
    fun effectiveSensitivity(member: FamilyMember): Int {
        // Stored 0 becomes 1; a child with the photosensitive tag at 4 goes to 5, then stays
        // capped at 5.
        var s = member.uvSensitivity.coerceIn(1, 5)
        if (member.role == "child" || member.role == "elder") {
            s = (s + 1).coerceAtMost(5)
        }
        if ("photosensitive" in member.tags) {
            s = (s + 1).coerceAtMost(5)
        }
        return s
    }

    /**
     * Out-of-range levels are clamped first, so 7 reads as 5.
     */
    fun sensitivityLabel(level: Int): String = when (level.coerceIn(1, 5)) {
        1, 2 -> "耐晒，普通防护即可"
        3 -> "中等，午间减少直晒"
        4 -> "偏敏感，10:00 后每 90 分钟检查一次"
        else -> "很敏感，建议避开 11:00–15:00 并全程物理遮挡"
    }

    fun dailyTip(member: FamilyMember, childMode: Boolean): String {
        val eff = effectiveSensitivity(member)
        val label = sensitivityLabel(eff)
        // Child mode shows short prompts chosen by level instead of the label.
        return if (childMode) {
            when {
                eff >= 4 -> "今天要记得遮阳帽哦！"
                eff >= 3 -> "该涂防晒啦！"
                else -> "出门玩也要涂防晒～"
            }
        } else {
            "今日专属：$label"
        }
    }

    /** 多人同行：取敏感度最高者播报。 */
    fun familyAlert(members: List<FamilyMember>): String {
        // Ties go to the first member in list order; an empty list yields an empty string.
        val top = members.maxByOrNull { effectiveSensitivity(it) } ?: return ""
        return when (top.role) {
            "elder" -> "今天长辈需要特别留意"
            "child" -> "今天孩子需要特别留意"
            else -> "今天${top.name}需要特别留意"
        }
    }
}
