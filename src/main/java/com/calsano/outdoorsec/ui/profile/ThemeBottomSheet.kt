/*
 * Lets the user pick a theme mode from three rows in a bottom sheet. The three arrays are parallel
 * by index, so row i, check icon i and mode i must stay in the same order. Choosing a different
 * mode saves it through UserPrefs, recreates the hosting activity and closes the sheet; choosing
 * the current mode only closes it.
 */
package com.calsano.outdoorsec.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R

class ThemeBottomSheet : BottomSheetDialogFragment() {

    private val themeModes = arrayOf("system", "light", "dark")

    private val checkIconIds = intArrayOf(R.id.iv_check_system, R.id.iv_check_light, R.id.iv_check_dark)
    private val rowLayoutIds = intArrayOf(R.id.row_theme_system, R.id.row_theme_light, R.id.row_theme_dark)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sheet_theme, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentMode = UserPrefs.getThemeMode()
        // An unknown stored mode gives indexOf -1, which is coerced to 0, so the system check is
        // shown. Clicking system then still counts as a change, because the comparison uses the
        // raw stored mode.
        val currentIndex = themeModes.indexOf(currentMode).coerceAtLeast(0)

        // check icons: show only the current
        for (i in checkIconIds.indices) {
            val iv = view.findViewById<ImageView>(checkIconIds[i])
            iv?.visibility = if (i == currentIndex) View.VISIBLE else View.GONE
        }

        // row click listeners
        for (i in rowLayoutIds.indices) {
            val row = view.findViewById<LinearLayout>(rowLayoutIds[i])
            row?.setOnClickListener {
                val selectedMode = themeModes[i]
                if (selectedMode != currentMode) {
                    UserPrefs.setThemeMode(selectedMode)
                    UserPrefs.applyThemeDefault()
                    // 使用 recreate() 重建 Activity 以应用主题
                    requireActivity().recreate()
                }
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "ThemeBottomSheet"

        fun newInstance(): ThemeBottomSheet = ThemeBottomSheet()
    }
}
