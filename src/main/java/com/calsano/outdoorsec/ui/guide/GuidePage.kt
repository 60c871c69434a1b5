package com.calsano.outdoorsec.ui.guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** 新手引导 Dialog 中单页展示的数据。 */
data class GuidePage(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val descRes: Int,
    val tags: List<String>,
)
