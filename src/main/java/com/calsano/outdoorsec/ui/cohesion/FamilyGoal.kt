package com.calsano.outdoorsec.ui.cohesion

/** 家庭共同目标 */
data class FamilyGoal(
    val id: String,
    val title: String,
    val targetCount: Int,
    val progressCount: Int,
    val rewardHint: String,
    /** 周期键，格式为 年-W周 */
    val periodKey: String = ""
)
