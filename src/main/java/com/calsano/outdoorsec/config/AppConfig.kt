package com.calsano.outdoorsec.config

/**
 * 应用配置常量
 */
object AppConfig {
    /** 关于我们 */
    const val ABOUT_US_URL = "https://example.com/about.html"
    /** 商务合作 */
    const val BUSINESS_COOPERATION_URL = "https://example.com/business.html"
    /** 用户协议 */
    const val USER_AGREEMENT_URL = "https://api.family-app.example/agreement/9Xh-12-bDUM/user"
    /** 隐私条款 */
    const val PRIVACY_POLICY_URL = "https://api.family-app.example/agreement/9Xh-12-bDUM/privacy"

    /**
     * 闪屏页自动跳转倒计时（秒）。
     */
    const val SPLASH_COUNTDOWN_SECONDS: Int = 3
}
