package com.calsano.outdoorsec.net.api

/**
 * API 业务层异常。
 *
 * @property errorCode 服务端返回的 code，可为 null
 */
class ApiException(
    val errorCode: Int?,
    val errorMessage: String,
) : RuntimeException(errorMessage) {
    /**
     * For failures without a server code; errorCode is null.
     */
    constructor(errorMessage: String) : this(null, errorMessage)

    override fun toString(): String = "ApiException(code=$errorCode, message=$errorMessage)"
}
