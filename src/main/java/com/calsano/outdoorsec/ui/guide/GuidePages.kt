/*
 * Holds the fixed content of the five onboarding pages, each pairing a drawable, title and
 * description resource with hard-coded tag labels, read by the adapter and dialog.
 */
package com.calsano.outdoorsec.ui.guide

import com.calsano.outdoorsec.R

/**
 * 新手引导完整的页面数据集合，标签使用硬编码字符串。
 */
object GuidePages {
    /**
     * Sizes the indicator dots and picks the last page in the dialog, so it must stay equal to
     * PAGES.size.
     */
    const val TOTAL_PAGES = 5
    /**
     * Joins a page's tags into one line, e.g. page 1 shows "打卡 · 计划 · 执行 · 记录".
     */
    const val TAG_SEPARATOR = " · "

    private val TAGS_PAGE_1 = listOf("打卡", "计划", "执行", "记录")
    private val TAGS_PAGE_2 = listOf("着装", "同行清单", "晒伤处置")
    private val TAGS_PAGE_3 = listOf("偏白肤/自然肌/偏深肤差异化参考")
    private val TAGS_PAGE_4 = listOf("记录", "统计", "追踪习惯")
    private val TAGS_PAGE_5 = listOf("计算", "追踪", "测验")

    val PAGES: List<GuidePage> = listOf(
        GuidePage(
            R.drawable.ic_guide_target,
            R.string.guide_title_1,
            R.string.guide_desc_1,
            TAGS_PAGE_1,
        ),
        GuidePage(
            R.drawable.ic_guide_clipboard_check,
            R.string.guide_title_2,
            R.string.guide_desc_2,
            TAGS_PAGE_2,
        ),
        GuidePage(
            R.drawable.ic_guide_sunscreen,
            R.string.guide_title_3,
            R.string.guide_desc_3,
            TAGS_PAGE_3,
        ),
        GuidePage(
            R.drawable.ic_guide_clipboard,
            R.string.guide_title_4,
            R.string.guide_desc_4,
            TAGS_PAGE_4,
        ),
        GuidePage(
            R.drawable.ic_guide_bulb,
            R.string.guide_title_5,
            R.string.guide_desc_5,
            TAGS_PAGE_5,
        ),
    )
}
