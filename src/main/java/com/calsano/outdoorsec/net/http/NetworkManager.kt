/*
 * Builds one shared Retrofit on an OkHttpClient and a lenient Gson, then hands out Retrofit
 * service proxies and that Gson. init must run before createService or gson, which otherwise throw
 * IllegalStateException from check. init is synchronized and returns early once done, so only the
 * first call's baseUrl and enableLog take effect; resetForTest clears the flag so the next init
 * rebuilds all three objects.
 */
package com.calsano.outdoorsec.net.http

import android.content.Context
import com.calsano.outdoorsec.net.api.ApiConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络管理入口，单例。
 *
 * 使用前需在 Application.onCreate 中调用 [init]，传入 BASE_URL 与 Context。
 */
object NetworkManager {

    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var gson: Gson

    /**
     * Volatile so a thread calling createService or gson sees the value init wrote on another
     * thread; init sets it last, so true means all three lateinit fields are assigned.
     */
    @Volatile
    private var initialized = false

    @Synchronized
    fun init(context: Context, baseUrl: String = "https://api.outdoor-service.example/api/", enableLog: Boolean = true) {
        if (initialized) return
        gson = GsonBuilder().setLenient().create()

        // OkHttp runs application interceptors in the order they are added, so when logging is on,
        // HttpLogger sees each request before CommonHeaderInterceptor handles it.
        val interceptors = mutableListOf<Interceptor>().apply {
            if (enableLog) {
                add(HttpLogger())
            }
            add(CommonHeaderInterceptor())
        }

        okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(ApiConfig.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(ApiConfig.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(ApiConfig.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            callTimeout(ApiConfig.CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            interceptors.forEach { addInterceptor(it) }
        }.build()

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        initialized = true
    }

    inline fun <reified T : Any> createService(): T = createService(T::class.java)

    fun <T : Any> createService(serviceClass: Class<T>): T {
        check(initialized) { "NetworkManager 必须先在 Application.onCreate 中调用 init() 初始化" }
        return retrofit.create(serviceClass)
    }

    /** 全局共享的 Gson */
    fun gson(): Gson {
        check(initialized) { "NetworkManager 必须先 init() 后才能使用 gson()" }
        return gson
    }

    /** 测试专用：重置内部状态，允许重新 init */
    @Synchronized
    fun resetForTest() {
        initialized = false
    }
}
