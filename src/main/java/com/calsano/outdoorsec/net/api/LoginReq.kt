/*
 * Login request body, serialized by Gson as phone and code.
 */
package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
)
