/*
 * Two-item segmented toggle (parent, child) that mirrors ViewModeState: it starts from the stored
 * mode, and each selection writes the new mode back before notifying onModeChanged.
 */
package com.calsano.outdoorsec.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.ViewModeState

/**
 * 视图模式切换：家长 / 儿童两项。
 * 选中项写入 [ViewModeState]，并通过 [onModeChanged] 回调外部。
 */
class ViewModeSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SegmentedToggle(context, attrs) {

    var onModeChanged: ((childMode: Boolean) -> Unit)? = null

    init {
        syncFromState()
        setOnSelect { index ->
            val child = index == 1
            ViewModeState.setChildMode(child)
            onModeChanged?.invoke(child)
        }
    }

    fun syncFromState() {
        setItems(
            listOf(
                context.getString(R.string.view_mode_parent),
                context.getString(R.string.view_mode_child)
            ),
            selectedIndex = if (ViewModeState.isChildMode()) 1 else 0
        )
    }
}
