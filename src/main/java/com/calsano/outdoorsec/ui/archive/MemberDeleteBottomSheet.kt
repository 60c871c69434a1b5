/*
 * Shows a confirmation sheet for deleting one family member. show() puts the id into the arguments
 * and sets the callback on the new instance. onCreateView looks the member up in FamilyPrefs to
 * fill the prompt and wires the two buttons. Confirm removes the member, runs the callback and
 * closes the sheet.
 */
package com.calsano.outdoorsec.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyPrefs

class MemberDeleteBottomSheet : BottomSheetDialogFragment() {

    /**
     * Filled by show() and kept in arguments, so a recreated sheet still has the id. A sheet
     * created any other way has the empty id and no callback.
     */
    private val memberId: String by lazy { arguments?.getString(ARG_MEMBER_ID).orEmpty() }
    /**
     * Set only by show() and held on the instance itself, not in the arguments.
     */
    var onDeleted: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.sheet_member_delete, container, false)
        val member = FamilyPrefs.getById(memberId)
        // If no member matches the id, the prompt gets an empty name instead of failing.
        v.findViewById<TextView>(R.id.tv_delete_prompt)?.text =
            getString(R.string.member_delete_confirm, member?.name ?: "")

        v.findViewById<Button>(R.id.btn_delete_confirm)?.setOnClickListener {
            // Removal comes before the callback, so the caller sees the member already gone when
            // it refreshes.
            FamilyPrefs.remove(memberId)
            onDeleted?.invoke()
            dismiss()
        }
        v.findViewById<Button>(R.id.btn_delete_cancel)?.setOnClickListener { dismiss() }
        return v
    }

    companion object {
        private const val ARG_MEMBER_ID = "arg_member_id"

        fun show(fm: FragmentManager, memberId: String, onDeleted: () -> Unit) {
            MemberDeleteBottomSheet().apply {
                arguments = Bundle().apply { putString(ARG_MEMBER_ID, memberId) }
                this.onDeleted = onDeleted
            }.show(fm, "member_delete")
        }
    }
}
