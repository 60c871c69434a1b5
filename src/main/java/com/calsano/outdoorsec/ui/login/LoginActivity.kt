package com.calsano.outdoorsec.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout

import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.profile.UserSession

import kotlinx.coroutines.launch

/**
 * 手机号 + 验证码登录。成功后写入 [UserSession] 并关闭页面。
 */
class LoginActivity : AppCompatActivity() {

    // Built on first use, so NetworkManager only has to be ready once a request is made.
    private val repo by lazy { AuthRepository() }

    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var tilPhone: TextInputLayout
    private lateinit var tilCode: TextInputLayout
    private lateinit var btnSendCode: Button
    private lateinit var btnLogin: Button
    private lateinit var cbPrivacy: CheckBox
    private lateinit var tvError: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        etPhone = findViewById(R.id.et_phone)
        etCode = findViewById(R.id.et_code)
        tilPhone = findViewById(R.id.til_phone)
        tilCode = findViewById(R.id.til_code)
        btnSendCode = findViewById(R.id.btn_send_code)
        btnLogin = findViewById(R.id.btn_login)
        cbPrivacy = findViewById(R.id.cb_privacy)
        tvError = findViewById(R.id.tv_error)

        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        btnSendCode.setOnClickListener { sendCode() }
        btnLogin.setOnClickListener { login() }
    }

    private fun sendCode() {
        clearErrors()
        val phone = etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            tilPhone.error = getString(R.string.login_phone_hint)
            return
        }
        // Disabled while the request runs, so one tap sends one code.
        btnSendCode.isEnabled = false
        lifecycleScope.launch {
            repo.sendCode(phone)
                .onSuccess {
                    Toast.makeText(this@LoginActivity, R.string.login_code_sent, Toast.LENGTH_SHORT).show()
                }
                .onFailure { showError(it) }
            btnSendCode.isEnabled = true
        }
    }

    private fun login() {
        clearErrors()
        val phone = etPhone.text.toString().trim()
        val code = etCode.text.toString().trim()
        if (!cbPrivacy.isChecked) {
            showError(getString(R.string.login_privacy_required))
            return
        }
        if (phone.isEmpty()) {
            tilPhone.error = getString(R.string.login_phone_hint)
            return
        }
        if (code.isEmpty()) {
            tilCode.error = getString(R.string.login_code_hint)
            return
        }
        btnLogin.isEnabled = false
        lifecycleScope.launch {
            repo.login(phone, code)
                .onSuccess { data ->
                    // A response without a token is not a usable login.
                    val token = data.accessToken
                    if (token.isNullOrEmpty()) {
                        showError("登录失败")
                    } else {
                        UserSession.saveLogin(token, data.tokenType, data.user)
                        Toast.makeText(this@LoginActivity, R.string.login_success_toast, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
                .onFailure { showError(it) }
            btnLogin.isEnabled = true
        }
    }

    private fun clearErrors() {
        tilPhone.error = null
        tilCode.error = null
        tvError.visibility = View.GONE
    }

    private fun showError(t: Throwable) {
        showError(t.message?.takeIf { it.isNotBlank() } ?: "网络请求失败")
    }

    private fun showError(message: String) {
        tvError.text = message
        tvError.visibility = View.VISIBLE
    }
}
