/*
 * Shows a bottom sheet that lists every member from FamilyPrefs as a tappable row and highlights
 * the current id. Tapping a row stores that member as current, runs the onPicked callback and
 * dismisses the sheet. The callback is a plain property set by show(). It is not saved, so after
 * the sheet is recreated it is null and the safe call skips it.
 */
package com.calsano.outdoorsec.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyPrefs

/**
 * Bottom sheet for selecting the current member.
 */
class MemberPickerBottomSheet : BottomSheetDialogFragment() {

    var onPicked: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_member_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.layout_picker_members)
        // Clears any existing rows before rebuilding the list from FamilyPrefs.
        container.removeAllViews()
        val currentId = FamilyPrefs.getCurrentMemberId()
        val ctx = requireContext()

        FamilyPrefs.list().forEach { member ->
            val item = TextView(ctx).apply {
                text = member.name
                textSize = 15f
                setPadding(dp(16), dp(14), dp(16), dp(14))
                // Only the member whose id matches the stored current id gets the highlighted chip
                // and the on-brand text colour.
                val isCurrent = member.id == currentId
                setBackgroundResource(if (isCurrent) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
                setTextColor(ContextCompat.getColor(ctx, if (isCurrent) R.color.text_on_brand else R.color.text_primary))
                setOnClickListener {
                    // The id is stored before the callback runs, so the host reads the new member
                    // when it refreshes.
                    FamilyPrefs.setCurrentMemberId(member.id)
                    onPicked?.invoke()
                    dismiss()
                }
            }
            container.addView(item, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(8) })
        }
    }

    /**
     * Converts dp to pixels and truncates; at density 2.5, 14dp becomes 35px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    companion object {
        fun show(fm: FragmentManager, onPicked: () -> Unit) {
            MemberPickerBottomSheet().apply { this.onPicked = onPicked }
                .show(fm, "member_picker")
        }
    }
}
