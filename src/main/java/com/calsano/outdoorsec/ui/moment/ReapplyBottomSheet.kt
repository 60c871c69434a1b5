/*
 * Asks to confirm a reapply for one member and time slot. The title shows that member's name. The
 * button records the mark in FamilyDayStore, runs onDone and closes the sheet.
 */
package com.calsano.outdoorsec.ui.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs

class ReapplyBottomSheet : BottomSheetDialogFragment() {

    /**
     * Not kept when the sheet is recreated; MomentFragment sets it again by finding the "reapply"
     * tag.
     */
    var onDone: (() -> Unit)? = null
    /**
     * memberId and slot are set by show() and kept in arguments, so a recreated sheet still has
     * them. Without show() they are an empty id and slot 0.
     */
    private val memberId: String by lazy { arguments?.getString(ARG_MEMBER_ID).orEmpty() }
    private val slot: Int by lazy { arguments?.getInt(ARG_SLOT) ?: 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_reapply, container, false)
        // Uses the current member when the id is empty or unknown, and a fixed label when there is
        // no member at all.
        val member = FamilyPrefs.getById(memberId) ?: FamilyPrefs.getCurrentMember()
        view.findViewById<TextView>(R.id.tv_reapply_title)?.text =
            getString(R.string.reapply_for_member, member?.name ?: "家人")

        view.findViewById<Button>(R.id.btn_reapply_done)?.setOnClickListener {
            // The mark is stored before onDone, so the redraw that the callback starts already
            // sees it.
            FamilyDayStore.markReapply(memberId, slot)
            onDone?.invoke()
            dismiss()
        }
        return view
    }

    companion object {
        private const val ARG_MEMBER_ID = "arg_member_id"
        private const val ARG_SLOT = "arg_slot"

        /**
         * The "reapply" tag is what MomentFragment looks up after recreation; arguments carry the
         * id and slot, while onDone is set only on this instance.
         */
        fun show(
            fm: FragmentManager,
            memberId: String,
            slot: Int,
            onDone: () -> Unit
        ) {
            ReapplyBottomSheet().apply {
                arguments = Bundle().apply { putString(ARG_MEMBER_ID, memberId); putInt(ARG_SLOT, slot) }
                this.onDone = onDone
            }.show(fm, "reapply")
        }
    }
}
