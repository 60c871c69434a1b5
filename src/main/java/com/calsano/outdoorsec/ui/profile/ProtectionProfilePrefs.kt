/*
 * Persists one protection profile in MMKVStore as four string fields plus a saved flag.
 * saveProfile writes each field and then the flag, profile reads them back only when the flag is
 * set and no field is empty, and clear removes all five keys. The constants define string values
 * for each field, but nothing here checks stored values against them.
 */
package com.calsano.outdoorsec.ui.profile

import com.calsano.outdoorsec.util.MMKVStore

object ProtectionProfilePrefs {
    private const val KEY_PROFILE_SAVED = "profile_saved"
    private const val KEY_PROFILE_SKIN = "profile_skin"
    private const val KEY_PROFILE_INTENSITY = "profile_intensity"
    private const val KEY_PROFILE_WEATHER = "profile_weather"
    private const val KEY_PROFILE_TIME_SLOT = "profile_time_slot"

    val isSaved: Boolean
        get() = MMKVStore.getBoolean(KEY_PROFILE_SAVED, false)

    val profile: ProtectionProfile?
        get() {
            // Without the flag the stored fields are ignored, so a cleared or never-saved profile
            // reads as null.
            if (!isSaved) {
                return null
            }
            val skin = MMKVStore.getString(KEY_PROFILE_SKIN)
            val intensity = MMKVStore.getString(KEY_PROFILE_INTENSITY)
            val weather = MMKVStore.getString(KEY_PROFILE_WEATHER)
            val timeSlot = MMKVStore.getString(KEY_PROFILE_TIME_SLOT)
            // A single empty field, such as a blank weather value, discards the whole profile
            // rather than returning a partial one.
            if (skin.isEmpty() || intensity.isEmpty() || weather.isEmpty() || timeSlot.isEmpty()) {
                return null
            }
            return ProtectionProfile(skin, intensity, weather, timeSlot)
        }

    fun saveProfile(profile: ProtectionProfile) {
        MMKVStore.putString(KEY_PROFILE_SKIN, profile.skin)
        MMKVStore.putString(KEY_PROFILE_INTENSITY, profile.intensity)
        MMKVStore.putString(KEY_PROFILE_WEATHER, profile.weather)
        MMKVStore.putString(KEY_PROFILE_TIME_SLOT, profile.timeSlot)
        // The flag is set last, so the getter keeps returning null until all four fields have been
        // put.
        MMKVStore.putBoolean(KEY_PROFILE_SAVED, true)
    }

    fun clear() {
        MMKVStore.remove(KEY_PROFILE_SKIN)
        MMKVStore.remove(KEY_PROFILE_INTENSITY)
        MMKVStore.remove(KEY_PROFILE_WEATHER)
        MMKVStore.remove(KEY_PROFILE_TIME_SLOT)
        MMKVStore.remove(KEY_PROFILE_SAVED)
    }

    const val SKIN_FAIR = "fair"
    const val SKIN_NATURAL = "natural"
    const val SKIN_DARK = "dark"

    const val INTENSITY_LIGHT = "light"
    const val INTENSITY_MEDIUM = "medium"
    const val INTENSITY_HIGH = "high"

    const val WEATHER_SUNNY = "sunny"
    const val WEATHER_CLOUDY = "cloudy"
    const val WEATHER_OVERCAST = "overcast"
    const val WEATHER_RAINY = "rainy"

    const val TIME_DAWN = "dawn"
    const val TIME_MORNING = "morning"
    const val TIME_AFTERNOON = "afternoon"
    const val TIME_EVENING = "evening"
    const val TIME_NIGHT = "night"
}
