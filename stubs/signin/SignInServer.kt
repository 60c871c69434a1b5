// Stand-in for the sign-in service behind AuthApiService (send code, login), served by okhttp's
// MockWebServer on this machine's loopback. Like the real base URL, url() ends in the api segment.
// Point NetworkManager at it with resetForTest() and init(context, url). The code it "texts" to a
// phone is read with issuedCode(phone).
package signin

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class SignInServer {

    private val server = MockWebServer()
    private val codes = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()

    /** Authorization header of each request, in order. */
    val authorizations: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                authorizations.add(request.getHeader("Authorization"))
                val path = request.path.orEmpty()
                val body = runCatching {
                    JsonParser.parseString(request.body.readUtf8()).asJsonObject
                }.getOrElse { JsonObject() }
                return when {
                    path == "/api/auth/send_code/v2" -> sendCode(body.text("phone"))
                    path == "/api/auth/login/v2" -> login(body.text("phone"), body.text("code"))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
    }

    fun start(): String {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0)
        return url()
    }

    fun url(): String = server.url("/api/").toString()

    fun shutdown() = server.shutdown()

    fun issuedCode(phone: String): String? = codes[phone]

    private fun sendCode(phone: String): MockResponse {
        if (phone.length != 11 || !phone.all { it.isDigit() }) return fail(400, "手机号格式不正确")
        codes[phone] = (100000 + random.nextInt(900000)).toString()
        val data = JsonObject().apply { addProperty("success", true) }
        return ok(data)
    }

    private fun login(phone: String, code: String): MockResponse {
        if (code.isEmpty() || codes[phone] != code) return fail(401, "验证码错误")
        codes.remove(phone)
        val token = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        val user = JsonObject().apply {
            addProperty("id", "u" + phone.takeLast(4))
            addProperty("phone", phone)
        }
        val data = JsonObject().apply {
            addProperty("access_token", token)
            addProperty("token_type", "bearer")
            add("user", user)
        }
        return ok(data)
    }

    private fun ok(data: JsonObject): MockResponse = json(JsonObject().apply {
        addProperty("code", 0)
        addProperty("message", "ok")
        add("data", data)
    })

    private fun fail(code: Int, message: String): MockResponse = json(JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
    })

    private fun json(obj: JsonObject): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(obj.toString())

    private fun JsonObject.text(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
}
