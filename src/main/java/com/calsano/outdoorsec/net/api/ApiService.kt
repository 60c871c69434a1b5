/*
 * Retrofit endpoints: POST common/submit with a free-form map body, and GET user/profile; both
 * return untyped ApiResponse payloads.
 */
package com.calsano.outdoorsec.net.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @POST("common/submit")
    suspend fun submit(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @GET("user/profile")
    suspend fun getUserProfile(): ApiResponse<Any>
}
