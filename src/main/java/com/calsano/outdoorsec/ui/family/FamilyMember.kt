/*
 * Stores one family member's profile; role and skin are strings matching the constants below, and
 * sensitivity defaults to 3.
 */
package com.calsano.outdoorsec.ui.family

data class FamilyMember(
    val id: String,
    val name: String,
    val role: String,
    val birthYear: Int,
    val skinType: String,
    val createdAt: Long,
    val uvSensitivity: Int = 3,
    val tags: List<String> = emptyList(),
    val colorIndex: Int = 0,
    val avatarIndex: Int = 0
) {
    companion object {
        const val ROLE_ADULT = "adult"
        const val ROLE_CHILD = "child"
        const val ROLE_ELDER = "elder"
        const val ROLE_SENSITIVE = "sensitive"
        const val SKIN_FAIR = "fair"
        const val SKIN_NATURAL = "natural"
        const val SKIN_DARK = "dark"
        /**
         * Member cap: the edit screen refuses new members once the stored list reaches 8.
         */
        const val MAX_MEMBERS = 8
    }
}
