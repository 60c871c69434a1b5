/*
 * Keeps the logged-in user's access token, token type and profile fields in MMKVStore under fixed
 * keys. saveLogin writes them, clear removes all six, and the getters read them back one by one.
 * Login state comes only from the token, so profile fields left without a token still count as
 * logged out. maskPhone formats a phone number for display.
 */
package com.calsano.outdoorsec.ui.profile

import com.calsano.outdoorsec.net.api.UserInfo
import com.calsano.outdoorsec.util.MMKVStore

object UserSession {

    private const val KEY_TOKEN = "user_access_token"
    private const val KEY_TOKEN_TYPE = "user_token_type"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_PHONE = "user_phone"
    private const val KEY_USER_NICKNAME = "user_nickname"
    private const val KEY_USER_AVATAR = "user_avatar"

    val isLoggedIn: Boolean
        get() = !getAccessToken().isNullOrEmpty()

    /**
     * An empty stored token is turned into null, so callers only need a null check and isLoggedIn
     * treats empty and absent alike.
     */
    fun getAccessToken(): String? {
        val value = MMKVStore.getString(KEY_TOKEN)
        return value.ifEmpty { null }
    }

    fun getUserId(): String = MMKVStore.getString(KEY_USER_ID)

    fun getUserPhone(): String = MMKVStore.getString(KEY_USER_PHONE)

    fun getNickname(): String = MMKVStore.getString(KEY_USER_NICKNAME)

    fun getAvatar(): String = MMKVStore.getString(KEY_USER_AVATAR)

    /**
     * A null tokenType is stored as "bearer". Profile fields are written only when user is
     * non-null, so a login without a user keeps the previous profile values.
     */
    fun saveLogin(accessToken: String, tokenType: String?, user: UserInfo?) {
        MMKVStore.putString(KEY_TOKEN, accessToken)
        MMKVStore.putString(KEY_TOKEN_TYPE, tokenType ?: "bearer")
        if (user != null) {
            // The id field wins over userId; if both are null the stored id is an empty string.
            val userIdStr = user.id ?: user.userId?.toString() ?: ""
            MMKVStore.putString(KEY_USER_ID, userIdStr)
            MMKVStore.putString(KEY_USER_PHONE, user.phone ?: "")
            MMKVStore.putString(KEY_USER_NICKNAME, user.nickname ?: "")
            MMKVStore.putString(KEY_USER_AVATAR, user.avatar ?: "")
        }
    }

    fun clear() {
        MMKVStore.remove(KEY_TOKEN)
        MMKVStore.remove(KEY_TOKEN_TYPE)
        MMKVStore.remove(KEY_USER_ID)
        MMKVStore.remove(KEY_USER_PHONE)
        MMKVStore.remove(KEY_USER_NICKNAME)
        MMKVStore.remove(KEY_USER_AVATAR)
    }

    fun maskPhone(raw: String?): String {
        // Null or empty input returns a fixed label instead of a masked number.
        if (raw.isNullOrEmpty()) return "未绑定"
        // Only strings of exactly 11 digits are masked; anything else is returned unchanged. For
        // example, "13812345678" becomes "138****5678", keeping the first three and last four
        // digits.
        if (raw.length != 11 || !raw.all { it.isDigit() }) return raw
        return "${raw.substring(0, 3)}****${raw.substring(7)}"
    }
}
