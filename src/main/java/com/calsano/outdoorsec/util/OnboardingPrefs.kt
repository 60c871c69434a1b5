/*
 * Keeps onboarding flags in MMKVStore under two keys. The guide key alone also counts as feature
 * onboarding done, and marking feature onboarding sets both keys.
 */
package com.calsano.outdoorsec.util

object OnboardingPrefs {

    private const val KEY_GUIDE_SHOWN = "is_new_user_guide_shown"
    /** 功能引导已完成（写入时同时标记 [KEY_GUIDE_SHOWN]） */
    private const val KEY_FEATURE_ONBOARDING = "feature_onboarding_completed"

    fun isGuideShown(): Boolean = MMKVStore.getBoolean(KEY_GUIDE_SHOWN, false)

    /** 是否已完成功能引导（已标记新手导览的也视为已完成） */
    fun isFeatureOnboardingCompleted(): Boolean =
        MMKVStore.getBoolean(KEY_FEATURE_ONBOARDING, false) ||
            MMKVStore.getBoolean(KEY_GUIDE_SHOWN, false)

    fun markFeatureOnboardingCompleted() {
        MMKVStore.putBoolean(KEY_FEATURE_ONBOARDING, true)
        markGuideShown()
    }

    fun markGuideShown() {
        MMKVStore.putBoolean(KEY_GUIDE_SHOWN, true)
    }

    fun reset() {
        MMKVStore.remove(KEY_GUIDE_SHOWN)
    }
}
