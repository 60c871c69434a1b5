package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

/** 发送验证码请求体。 */
data class SendCodeReq(
    @SerializedName("phone") val phone: String,
)
