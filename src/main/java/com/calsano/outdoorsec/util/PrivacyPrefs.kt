/*
 * Records privacy consent as one MMKVStore boolean, which reads false until markAgreed runs.
 */
package com.calsano.outdoorsec.util

object PrivacyPrefs {

    private const val KEY_PRIVACY_AGREED = "is_privacy_agreed"

    fun isAgreed(): Boolean = MMKVStore.getBoolean(KEY_PRIVACY_AGREED, false)

    fun markAgreed() {
        MMKVStore.putBoolean(KEY_PRIVACY_AGREED, true)
    }

    fun reset() {
        MMKVStore.remove(KEY_PRIVACY_AGREED)
    }
}
