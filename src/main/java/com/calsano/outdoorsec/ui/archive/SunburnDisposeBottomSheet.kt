/*
 * Walks the user through sunburn care in four steps, all inside one layout. The step counter
 * drives bind(), which rewrites the title, body and button text each time. Step 0 lists
 * FamilyPrefs members as checkboxes whose ids collect in selected. The final press writes
 * sunburn_care_done into FamilyDayStore for each selected member. The step and the selection live
 * only in fields.
 */
package com.calsano.outdoorsec.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs

/** 晒伤四步处置底部弹窗 + 当日晒伤档案联动 */
class SunburnDisposeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Runs from 0 to 3 and only ever increases. Step 0 is member selection, and at step 3 the
     * button finishes the flow.
     */
    private var step = 0
    /**
     * Holds member ids rather than names, so the checkboxes can be restored when step 0 is
     * rebuilt.
     */
    private val selected = mutableSetOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.sheet_sunburn_dispose, container, false)
        v.findViewById<Button>(R.id.btn_sunburn_next)?.setOnClickListener {
            // From step 0, three presses reach step 3; the fourth press writes the records and
            // dismisses.
            if (step < 3) {
                step++
                bind(v)
            } else {
                // toggleAction flips the state, so it is called only for members not yet marked:
                // a second treatment never clears the record.
                selected.forEach {
                    if (!FamilyDayStore.isActionDone(it, "sunburn_care_done")) {
                        FamilyDayStore.toggleAction(it, "sunburn_care_done")
                    }
                }
                dismiss()
            }
        }
        bind(v)
        return v
    }

    private fun bind(root: View) {
        val tvTitle: TextView = root.findViewById(R.id.tv_sunburn_step_title)
        val tvBody: TextView = root.findViewById(R.id.tv_sunburn_step_body)
        val layoutMembers: LinearLayout = root.findViewById(R.id.layout_sunburn_members)
        // The list is cleared on every bind, so rebuilding step 0 never duplicates checkboxes.
        layoutMembers.removeAllViews()
        when (step) {
            0 -> {
                tvTitle.text = "选择需要处置的成员"
                tvBody.text = "勾选出现发红或不适的家人"
                layoutMembers.visibility = View.VISIBLE
                FamilyPrefs.list().forEach { m ->
                    val cb = CheckBox(requireContext()).apply {
                        text = m.name
                        // The checkbox state is restored from selected rather than starting blank.
                        isChecked = selected.contains(m.id)
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) selected.add(m.id) else selected.remove(m.id)
                            // Applies the same step-0 rule as the end of bind(): Next is enabled
                            // only while at least one member is checked.
                            root.findViewById<Button>(R.id.btn_sunburn_next)?.isEnabled = selected.isNotEmpty()
                        }
                    }
                    layoutMembers.addView(cb)
                }
            }
            // Steps 2 and 3 leave visibility alone, so the list stays hidden from here on.
            1 -> { layoutMembers.visibility = View.GONE; tvTitle.text = "步骤 2 · 镇静"; tvBody.text = "冷水湿敷 10–15 分钟，避免冰敷；停用刺激性护肤品。" }
            2 -> { tvTitle.text = "步骤 3 · 保湿"; tvBody.text = "涂抹无香精芦荟或晒后修护乳，24 小时内避免再次暴晒。" }
            else -> { tvTitle.text = "步骤 4 · 观察"; tvBody.text = "若起泡、发热或剧痛，请及时就医；记录已写入各成员当日档案。" }
        }
        root.findViewById<Button>(R.id.btn_sunburn_next)?.text =
            if (step < 3) "下一步" else "完成处置"
        // At step 0 with no members checked the button stays disabled, so an empty family list
        // cannot move past this step.
        root.findViewById<Button>(R.id.btn_sunburn_next)?.isEnabled = step > 0 || selected.isNotEmpty()
    }

    companion object {
        fun show(fm: FragmentManager) {
            SunburnDisposeBottomSheet().show(fm, "sunburn_dispose")
        }
    }
}
