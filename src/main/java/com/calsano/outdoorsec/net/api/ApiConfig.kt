/*
 * Holds the base URL, header names, timeouts and success codes used for networking; isSuccessV2
 * treats null as failure and 0, 1 or 200 as success.
 */
package com.calsano.outdoorsec.net.api

/**
 * 网络配置与常量。
 */
object ApiConfig {
    /**
     * 生产环境 base URL
     */
    const val RELEASE_BASE_URL: String = "https://api.family-app.example/api/"

    /**
     * 调试环境 base URL
     */
    const val DEBUG_BASE_URL: String = "https://api.family-app.example/api/"

    /** 当前环境 base URL（调试与生产相同） */
    fun currentBaseUrl(isDebug: Boolean): String = RELEASE_BASE_URL

    /** OkHttp 默认 User-Agent */
    const val USER_AGENT_DEFAULT: String =
        "AndroidEmptyProject/1.0 (com.guanghu.yangbensunnote; Android)"

    /** v2 接口成功响应码（code ∈ {0, 1, 200} 判定为成功） */
    const val CODE_SUCCESS: Int = 0
    const val CODE_SUCCESS_V2: Int = 1
    const val CODE_HTTP_OK: Int = 200

    /** 请求头 key */
    const val HEADER_AUTHORIZATION: String = "Authorization"
    /**
     * The trailing space lets a token be appended directly.
     */
    const val BEARER_PREFIX: String = "Bearer "
    const val HEADER_USER_AGENT: String = "User-Agent"

    /** OkHttp 超时（秒） */
    const val CONNECT_TIMEOUT_SECONDS: Long = 10L
    const val READ_TIMEOUT_SECONDS: Long = 15L
    const val WRITE_TIMEOUT_SECONDS: Long = 15L
    const val CALL_TIMEOUT_SECONDS: Long = 30L

    /** 判定接口返回码是否为成功（0/1/200） */
    fun isSuccessV2(code: Int?): Boolean {
        // The Elvis operator returns false for a null code before any comparison.
        val c = code ?: return false
        // For example, code 200 gives true and code 2 gives false.
        return c == CODE_SUCCESS || c == CODE_SUCCESS_V2 || c == CODE_HTTP_OK
    }
}
