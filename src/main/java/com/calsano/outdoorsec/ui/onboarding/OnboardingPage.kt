package com.calsano.outdoorsec.ui.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 单条引导页：配图与标题/正文字符串资源（供 [OnboardingPagerAdapter] 绑定）。
 */
data class OnboardingPage(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descRes: Int,
)
