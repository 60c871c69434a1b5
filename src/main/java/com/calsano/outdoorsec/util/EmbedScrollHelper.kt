/*
 * Makes a fragment's scrolling root act as plain content when it sits directly inside a
 * FragmentContainerView. Nested scrolling is turned off and its height becomes wrap_content, so an
 * enclosing scroller can measure and scroll it. Roots under other parents, or of other view types,
 * are left unchanged.
 */
package com.calsano.outdoorsec.util

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

/**
 * 当 Fragment 根视图为 ScrollView / NestedScrollView 且挂在 FragmentContainerView 下时，
 * 关闭其嵌套滚动并将高度改为包裹内容。
 *
 * 其他父容器下的根视图不受影响。
 */
object EmbedScrollHelper {

    fun flattenIfEmbedded(fragment: Fragment) {
        // 仅处理父视图为 FragmentContainerView 的情况
        if (fragment.view?.parent !is FragmentContainerView) return
        val v = fragment.view ?: return
        when (v) {
            is NestedScrollView -> configureEmbedScrollHost(v)
            is ScrollView -> configureEmbedScrollHost(v)
            else -> {}
        }
    }

    private fun configureEmbedScrollHost(scroll: ViewGroup) {
        scroll.isNestedScrollingEnabled = false
        if (scroll is NestedScrollView) {
            // With fillViewport on, the child would be stretched to the viewport height.
            scroll.isFillViewport = false
        }
        val lp = scroll.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        scroll.layoutParams = lp
    }
}
