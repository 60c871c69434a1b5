/*
 * Runs LoginActivity against a local SignInServer that NetworkManager is pointed at before each
 * test and reset from after it. The flow checked is: local checks of phone, consent and code, then
 * a code request, then a login whose session is saved before the activity finishes. Requests run
 * on a real IO thread, so awaitMain polls the main looper until the screen reaches the awaited
 * state. The server records each request's Authorization header, which shows which requests
 * carried the bearer token.
 */
package com.calsano.outdoorsec.login

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calsano.outdoorsec.App
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.net.http.NetworkManager
import com.calsano.outdoorsec.ui.login.AuthRepository
import com.calsano.outdoorsec.ui.login.LoginActivity
import com.calsano.outdoorsec.ui.profile.UserSession
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import signin.SignInServer

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = SignInServer()

    /**
     * Reset first so that init applies to a fresh NetworkManager, using the address that
     * server.start() returns.
     */
    @Before
    fun pointAtStandIn() {
        NetworkManager.resetForTest()
        NetworkManager.init(app, server.start())
    }

    @After
    fun stopStandIn() {
        server.shutdown()
        // The next test's App.onCreate initialises it again with the real address.
        NetworkManager.resetForTest()
    }

    /** The request runs on a real IO thread: idle the main looper until [done], for at most ~5 s. */
    private fun awaitMain(done: () -> Boolean) {
        // The deadline is 5 s in nanoseconds; with 5 ms sleeps that is up to about a thousand idle
        // passes.
        val end = System.nanoTime() + 5_000_000_000L
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after each idle, so results the IO thread posted back have reached
            // the views first.
            if (done()) return
            Thread.sleep(5)
        } while (System.nanoTime() < end)
        fail("timed out")
    }

    private class Screen(val activity: LoginActivity) {
        val phone: EditText = activity.findViewById(R.id.et_phone)
        val code: EditText = activity.findViewById(R.id.et_code)
        val sendCode: Button = activity.findViewById(R.id.btn_send_code)
        val login: Button = activity.findViewById(R.id.btn_login)
        val privacy: CheckBox = activity.findViewById(R.id.cb_privacy)
        val error: TextView = activity.findViewById(R.id.tv_error)
        /**
         * Null while the error view is hidden, so text left in a hidden view does not count as a
         * shown error.
         */
        val shownError get() = error.text.toString().takeIf { error.visibility == View.VISIBLE }
    }

    private fun open() = Screen(Robolectric.buildActivity(LoginActivity::class.java).setup().get())

    @Test
    fun sendCodeThenLoginSavesSessionAndSignsLaterRequests() {
        val s = open()
        s.phone.setText("13812345678")
        s.sendCode.performClick()
        // One tap, one code: the button waits for the answer.
        assertFalse(s.sendCode.isEnabled)
        awaitMain { s.sendCode.isEnabled }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        // The code is taken from the server's record of what it issued for this phone, so the
        // login submits the valid code.
        val code = server.issuedCode("13812345678")!!

        s.code.setText(code)
        s.privacy.isChecked = true
        s.login.performClick()
        awaitMain { s.activity.isFinishing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(UserSession.isLoggedIn)
        assertEquals("13812345678", UserSession.getUserPhone())
        assertEquals("u5678", UserSession.getUserId())

        // Signed in, each request carries the token; before, none did.
        assertEquals(listOf<String?>(null, null), server.authorizations.toList())
        // runBlocking calls the suspend repository directly; this third request goes out after
        // sign-in.
        assertTrue(runBlocking { AuthRepository().sendCode("13812345678") }.isSuccess)
        assertEquals("Bearer " + UserSession.getAccessToken(), server.authorizations.last())
    }

    @Test
    fun failuresShowTheirMessageAndKeepSignedOut() {
        val s = open()
        val tilPhone = s.activity.findViewById<TextInputLayout>(R.id.til_phone)
        val tilCode = s.activity.findViewById<TextInputLayout>(R.id.til_code)

        // Checked on the phone, before any request.
        s.sendCode.performClick()
        // An empty phone is flagged on its input layout, and no request is sent.
        assertEquals("请输入手机号", tilPhone.error)
        // Login checks consent before the phone, so the agreement banner comes first. Once the box
        // is checked, the banner clears and the phone error shows.
        s.login.performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", s.shownError)
        s.privacy.isChecked = true
        s.login.performClick()
        assertNull(s.shownError)
        assertEquals("请输入手机号", tilPhone.error)
        s.phone.setText("13812345678")
        s.login.performClick()
        // Each field error clears once its check passes, leaving only the code check.
        assertNull(tilPhone.error)
        assertEquals("请输入验证码", tilCode.error)
        // Local validation sent nothing: the server saw no request at all.
        assertTrue(server.authorizations.isEmpty())

        // The service refuses: its message shows.
        s.phone.setText("1381234")
        // A seven-digit phone passes the local check, and the service's refusal message shows in
        // the error banner.
        s.sendCode.performClick()
        awaitMain { s.shownError != null }
        assertEquals("手机号格式不正确", s.shownError)
        s.phone.setText("13812345678")
        s.code.setText("000000")
        s.login.performClick()
        awaitMain { s.shownError != null }
        assertEquals("验证码错误", s.shownError)
        // After a refused login the button is enabled again, so the user can retry.
        assertTrue(s.login.isEnabled)

        // No service at all.
        server.shutdown()
        // With the server shut down the request cannot connect, which gives the network error and
        // leaves the session signed out.
        s.login.performClick()
        awaitMain { s.shownError != null }
        assertEquals("网络连接失败", s.shownError)
        assertFalse(UserSession.isLoggedIn)
        assertFalse(s.activity.isFinishing)

        s.activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(s.activity.isFinishing)
    }
}
