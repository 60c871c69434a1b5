package com.calsano.outdoorsec.net.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 认证接口 Retrofit 接口定义。
 */
interface AuthApiService {

    /**
     * 发送验证码
     * - POST api/auth/send_code/v2
     */
    @POST("auth/send_code/v2")
    suspend fun sendCode(@Body req: SendCodeReq): ApiResponse<SendCodeData>

    /**
     * 登录
     * - POST api/auth/login/v2
     */
    @POST("auth/login/v2")
    suspend fun login(@Body req: LoginReq): ApiResponse<LoginData>

    /**
     * 获取当前用户信息
     * - GET api/auth/me/v2
     */
    @GET("auth/me/v2")
    suspend fun me(): ApiResponse<UserInfo>
}
