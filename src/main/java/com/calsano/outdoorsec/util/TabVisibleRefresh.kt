/*
 * Declared inline, so a return inside block exits the calling function.
 */
package com.calsano.outdoorsec.util

import android.view.View

import androidx.fragment.app.Fragment

/** Tab 可见时的刷新入口：视图已创建时以根视图调用 [block]，尚未创建时不回调 */
inline fun Fragment.refreshWhenTabVisible(block: (View) -> Unit) {
    view?.let { block(it) }
}
