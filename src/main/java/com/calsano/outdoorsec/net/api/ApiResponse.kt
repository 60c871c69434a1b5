package com.calsano.outdoorsec.net.api

import com.google.gson.annotations.SerializedName

/**
 * 接口统一响应体。A missing code stays null, which ApiConfig.isSuccessV2 counts as failure.
 */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: T? = null,
)
