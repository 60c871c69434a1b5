/*
 * A ritual reward that counts as unlocked once its unlock time is positive, and becomes unlockable
 * when progress reaches the required count.
 */
package com.calsano.outdoorsec.ui.cohesion

data class FamilyRitual(
    val id: String,
    val title: String,
    val requiredCount: Int,
    val progressCount: Int,
    val unlockedAt: Long,
    val iconIndex: Int,
    val isCustom: Boolean
) {
    val isUnlocked: Boolean get() = unlockedAt > 0L
    val canUnlock: Boolean get() = !isUnlocked && progressCount >= requiredCount
}
