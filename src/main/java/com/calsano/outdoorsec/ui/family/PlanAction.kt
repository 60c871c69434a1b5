package com.calsano.outdoorsec.ui.family

/** 行前/行中/行后的单项计划动作。 */
data class PlanAction(
    val id: String,
    val phase: String,
    val title: String,
)
