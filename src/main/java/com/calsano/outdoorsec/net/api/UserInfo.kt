/*
 * Gson user model; id is a string while user_id is a separate numeric field, and every field is
 * nullable.
 */
package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("user_id") val userId: Long? = null,
)
