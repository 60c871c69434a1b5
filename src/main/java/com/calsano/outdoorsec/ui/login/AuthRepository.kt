/*
 * Wraps the auth HTTP service in suspend calls that run on the IO dispatcher and return Result
 * instead of throwing. Each call sends a request and checks the response code with
 * ApiConfig.isSuccessV2. A bad code, an ApiException or any other throwable becomes a failed
 * Result carrying an ApiException with a user-facing message. friendlyMessage maps common network
 * and parsing error texts to short Chinese messages.
 */
package com.calsano.outdoorsec.ui.login

import com.calsano.outdoorsec.net.api.ApiConfig
import com.calsano.outdoorsec.net.api.ApiException
import com.calsano.outdoorsec.net.api.AuthApiService
import com.calsano.outdoorsec.net.api.LoginData
import com.calsano.outdoorsec.net.api.LoginReq
import com.calsano.outdoorsec.net.api.SendCodeReq
import com.calsano.outdoorsec.net.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepository {

    /**
     * The service is built once per repository instance through NetworkManager.
     */
    private val api = NetworkManager.createService(AuthApiService::class.java)

    suspend fun sendCode(phone: String): Result<Unit> = withContext(Dispatchers.IO) {
        return@withContext try {
            val resp = api.sendCode(SendCodeReq(phone = phone))
            if (ApiConfig.isSuccessV2(resp.code)) {
                Result.success(Unit)
            } else {
                // A blank server message falls back to a default failure text.
                Result.failure(ApiException(resp.code, resp.message.ifBlank { "发送验证码失败" }))
            }
        } catch (e: ApiException) {
            // An ApiException passes through unchanged, keeping its code and message. Because this
            // catch comes before Throwable, it is never rewritten by friendlyMessage.
            Result.failure(e)
        } catch (t: Throwable) {
            Result.failure(ApiException(friendlyMessage(t)))
        }
    }

    suspend fun login(phone: String, code: String): Result<LoginData> = withContext(Dispatchers.IO) {
        return@withContext try {
            val resp = api.login(LoginReq(phone = phone, code = code))
            val data = resp.data
            // A success code with null data is still treated as a failure.
            if (ApiConfig.isSuccessV2(resp.code) && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException(resp.code, resp.message.ifBlank { "登录失败" }))
            }
        } catch (e: ApiException) {
            Result.failure(e)
        } catch (t: Throwable) {
            Result.failure(ApiException(friendlyMessage(t)))
        }
    }

    private fun friendlyMessage(t: Throwable): String {
        // A null or blank message gives the generic network-failure text.
        val msg = t.message?.takeIf { it.isNotBlank() } ?: return "网络请求失败"
        // Checks run in order and the first substring hit wins. For example, a message containing
        // both "connect timed out" and "JSON" becomes the timeout text. Messages that match
        // nothing are returned as they are.
        return when {
            msg.contains("argument type mismatch", ignoreCase = true) -> "请求参数类型错误"
            msg.contains("connect timed out", ignoreCase = true) -> "网络连接超时"
            msg.contains("Failed to connect", ignoreCase = true) -> "网络连接失败"
            msg.contains("Unable to resolve host", ignoreCase = true) -> "无法解析服务器地址"
            msg.contains("JSON", ignoreCase = true) -> "服务器返回数据异常"
            else -> msg
        }
    }
}
