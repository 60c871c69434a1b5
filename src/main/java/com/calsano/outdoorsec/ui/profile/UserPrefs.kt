/*
 * Stores the user's theme mode, skin tone and font-scale choices as strings in MMKVStore, and maps
 * each stored key to what the UI needs: a night-mode constant, a display label or a scale factor.
 * Getters fall back to system, natural and normal when nothing is stored, and setters write
 * whatever string they are given without checking it.
 */
package com.calsano.outdoorsec.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import com.calsano.outdoorsec.util.MMKVStore

object UserPrefs {

    private const val KEY_THEME = "user_theme_mode"
    private const val KEY_SKIN_TONE = "user_skin_tone"
    private const val KEY_FONT_SCALE = "user_font_scale"

    const val THEME_SYSTEM = "system"
    const val THEME_LIGHT = "light"
    const val THEME_DARK = "dark"

    const val SKIN_NATURAL = "natural"
    const val SKIN_FAIR = "fair"
    const val SKIN_DARK_SKIN = "dark"

    const val FONT_SMALL = "small"
    const val FONT_NORMAL = "normal"
    const val FONT_LARGE = "large"

    fun getThemeMode(): String = MMKVStore.getString(KEY_THEME, THEME_SYSTEM)

    fun setThemeMode(mode: String) { MMKVStore.putString(KEY_THEME, mode) }

    fun getSkinTone(): String = MMKVStore.getString(KEY_SKIN_TONE, SKIN_NATURAL)

    fun setSkinTone(tone: String) { MMKVStore.putString(KEY_SKIN_TONE, tone) }

    /**
     * Any key other than fair or dark, including one that was never defined, gets the natural
     * label.
     */
    fun skinToneLabel(key: String): String = when (key) {
        SKIN_FAIR -> "偏白肌"
        SKIN_DARK_SKIN -> "偏深肌"
        else -> "自然肌"
    }

    val fontScaleKey: String get() = MMKVStore.getString(KEY_FONT_SCALE, FONT_NORMAL)

    fun setFontScale(key: String) { MMKVStore.putString(KEY_FONT_SCALE, key) }

    /**
     * Unrecognised keys scale by 1.0, so a bad stored value leaves text at normal size.
     */
    fun fontScaleValue(key: String): Float = when (key) {
        FONT_SMALL -> 0.85f
        FONT_LARGE -> 1.15f
        else -> 1.0f
    }

    /**
     * Any stored theme string other than light or dark falls through to following the system
     * setting.
     */
    fun applyThemeDefault() {
        val mode = getThemeMode()
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                THEME_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                THEME_DARK -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
