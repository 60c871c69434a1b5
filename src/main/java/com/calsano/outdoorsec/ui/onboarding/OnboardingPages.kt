/*
 * Fixed onboarding content in pager order: the first entry shows at position 0, and the last is
 * where the next button becomes the finish action.
 */
package com.calsano.outdoorsec.ui.onboarding

import com.calsano.outdoorsec.R

/**
 * 首次引导页内容：顺序即页索引。
 */
object OnboardingPages {
    val PAGES: List<OnboardingPage> = listOf(
        OnboardingPage(
            R.drawable.img_onboard_uv,
            R.string.onboard_uv_title,
            R.string.onboard_uv_desc,
        ),
        OnboardingPage(
            R.drawable.img_onboard_prepare,
            R.string.onboard_prepare_title,
            R.string.onboard_prepare_desc,
        ),
        OnboardingPage(
            R.drawable.img_onboard_record,
            R.string.onboard_record_title,
            R.string.onboard_record_desc,
        ),
    )
}
