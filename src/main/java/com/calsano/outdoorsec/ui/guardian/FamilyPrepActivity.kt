/*
 * Builds a scrollable carry checklist entirely in code. It shows a header, then for each member
 * from FamilyPrefs their name and one checkbox per MemberCarryStore default item, keyed by member
 * id and item index. Child mode is read once at creation. It disables the boxes and turns the
 * button into a plain close. In parent mode, confirming marks the scene prep action done for every
 * member before finishing.
 */
package com.calsano.outdoorsec.ui.guardian

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberPlanActions
import com.calsano.outdoorsec.ui.family.ViewModeState

class FamilyPrepActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.surface_warm))
            setPadding(dp(20), dp(20), dp(20), dp(20))
        }
        // ScrollView takes a single child. With fillViewport set, a short list still stretches the
        // layout to full height.
        setContentView(ScrollView(this).apply { isFillViewport = true; addView(layout) })

        layout.addView(TextView(this).apply {
            text = getString(R.string.guardian_prep_family)
            textSize = 18f
            setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        })

        // Read once, so a mode switch while this screen is open has no effect until it is
        // recreated.
        val childMode = ViewModeState.isChildMode()
        FamilyPrefs.list().forEach { member ->
            layout.addView(TextView(this).apply {
                text = member.name
                textSize = 16f
                setPadding(0, dp(16), 0, dp(8))
                setTextColor(ContextCompat.getColor(context, R.color.brand_primary))
            })
            MemberCarryStore.defaultItems.forEachIndexed { index, label ->
                layout.addView(CheckBox(this).apply {
                    text = label
                    // The initial state is set before the listener is attached, so populating the
                    // box does not write back to the store.
                    isChecked = MemberCarryStore.checked(member.id, index)
                    isEnabled = !childMode
                    setOnCheckedChangeListener { _, checked ->
                        if (!childMode) {
                            MemberCarryStore.setChecked(member.id, index, checked)
                        }
                    }
                })
            }
        }

        layout.addView(Button(this).apply {
            text = if (childMode) "请爸爸妈妈确认" else "确认，开始今日守护"
            setBackgroundResource(R.drawable.bg_chip_orange)
            setTextColor(ContextCompat.getColor(context, R.color.text_on_brand))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener {
                if (!childMode) {
                    // The member list is fetched again at click time rather than reused from the
                    // build loop above.
                    FamilyPrefs.list().forEach { member ->
                        val id = MemberPlanActions.scenePrepAction(0).id
                        // toggleAction flips the state, so a prep already done stays done.
                        if (!FamilyDayStore.isActionDone(member.id, id)) {
                            // The isActionDone check is what makes repeated confirms idempotent;
                            // calling toggleAction alone would undo an earlier confirm.
                            FamilyDayStore.toggleAction(member.id, id)
                        }
                    }
                }
                // Runs in both modes; in child mode the screen just closes with nothing written.
                finish()
            }
        })
    }

    /**
     * Converts dp to pixels and truncates toward zero. For example, at density 2.75, 20 becomes 55
     * and 16 becomes 44.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
