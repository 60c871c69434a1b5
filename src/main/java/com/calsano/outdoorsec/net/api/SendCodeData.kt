package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

/** 发送验证码响应 data 载体。 */
data class SendCodeData(
    @SerializedName("success") val success: Boolean? = null,
)
