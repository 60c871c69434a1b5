package com.calsano.outdoorsec.net.http

import com.calsano.outdoorsec.net.api.ApiConfig
import com.calsano.outdoorsec.ui.profile.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头：User-Agent，登录后追加 Authorization: Bearer <token>。
 */
class CommonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(ApiConfig.HEADER_USER_AGENT, ApiConfig.USER_AGENT_DEFAULT)
        val token = UserSession.getAccessToken()
        if (token != null) {
            builder.header(ApiConfig.HEADER_AUTHORIZATION, ApiConfig.BEARER_PREFIX + token)
        }
        return chain.proceed(builder.build())
    }
}
