/*
 * Holds the four string choices that make up one protection profile.
 */
package com.calsano.outdoorsec.ui.profile

data class ProtectionProfile(
    val skin: String,
    val intensity: String,
    val weather: String,
    val timeSlot: String
)
