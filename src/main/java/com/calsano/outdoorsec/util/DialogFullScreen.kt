package com.calsano.outdoorsec.util

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.calsano.outdoorsec.R

/** 让已显示的 Dialog 铺满整个屏幕。 */
object DialogFullScreen {

    /**
     * Call after show(): the window exists by then. The dialog's inset background is replaced by a
     * plain one, so the content reaches the screen edges, and root and the dialog's panels around
     * it fill the window instead of wrapping their content.
     */
    fun apply(dialog: Dialog, root: View) {
        val window = dialog.window ?: return
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(root.context, R.color.surface_card)))
        window.decorView.setPadding(0, 0, 0, 0)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        var view: View? = root
        while (view != null && view !== window.decorView) {
            view.layoutParams?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = it
            }
            view = view.parent as? View
        }
    }
}
