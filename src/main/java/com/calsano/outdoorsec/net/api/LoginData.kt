/*
 * Gson-mapped login response holding the user plus access_token and token_type, each nullable.
 */
package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("user") val user: UserInfo? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
)
