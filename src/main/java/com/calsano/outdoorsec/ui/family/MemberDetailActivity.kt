/*
 * Shows and edits the family member that FamilyPrefs marks as current. It covers name, role, UV
 * sensitivity with a live preview, a daily tip, weekly minutes, a plan checklist and a carry
 * checklist. bindAll rereads the member on every resume, save and tag toggle, and resets
 * editSensitivity to the stored value, so unsaved +/- steps are dropped at that point.
 * refreshSensUi only previews editSensitivity against the stored member. Child mode hides the
 * sensitivity controls and save button, makes both checklists read-only and ignores tag taps. With
 * no current member the activity finishes.
 */
package com.calsano.outdoorsec.ui.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.cohesion.MemberCarryStore
import com.calsano.outdoorsec.ui.widget.SensitivityBar

/**
 * 成员详情 — 个人信息 / UV 敏感度 / 计划清单 / 出行装备。
 */
class MemberDetailActivity : AppCompatActivity() {

    /**
     * Pending level in 1..5, shown but not stored until save; the initial 3 is replaced by the
     * stored value in bindAll.
     */
    private var editSensitivity = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_detail)

        // The edit screen gets the current id; changes made there appear on return because
        // onResume calls bindAll.
        findViewById<Button>(R.id.btn_edit_member)?.setOnClickListener {
            val id = FamilyPrefs.getCurrentMemberId()
            startActivity(
                Intent(this, FamilyMemberActivity::class.java)
                    .putExtra(FamilyMemberActivity.EXTRA_MEMBER_ID, id)
            )
        }
        // Toggling "photosensitive" raises or lowers the effective level by one (capped at 5); the
        // following bindAll also discards any unsaved sensitivity step.
        findViewById<TextView>(R.id.chip_tag_photosensitive)?.setOnClickListener {
            if (ViewModeState.isChildMode()) return@setOnClickListener
            val m = FamilyPrefs.getCurrentMember() ?: return@setOnClickListener
            val tags = m.tags.toMutableList()
            if ("photosensitive" in tags) tags.remove("photosensitive") else tags.add("photosensitive")
            FamilyPrefs.update(m.copy(tags = tags))
            bindAll()
        }
        findViewById<Button>(R.id.btn_sens_down)?.setOnClickListener {
            // Clamps to 1, so pressing down at level 1 stays at 1; the up button clamps to 5 the
            // same way.
            editSensitivity = (editSensitivity - 1).coerceAtLeast(1)
            refreshSensUi()
        }
        findViewById<Button>(R.id.btn_sens_up)?.setOnClickListener {
            editSensitivity = (editSensitivity + 1).coerceAtMost(5)
            refreshSensUi()
        }
        findViewById<Button>(R.id.btn_save_profile)?.setOnClickListener {
            // Copies the freshly read member, so only uvSensitivity changes and tags toggled
            // earlier are kept.
            val m = FamilyPrefs.getCurrentMember() ?: return@setOnClickListener
            FamilyPrefs.update(m.copy(uvSensitivity = editSensitivity))
            Toast.makeText(this, R.string.family_saved, Toast.LENGTH_SHORT).show()
            bindAll()
        }
    }

    override fun onResume() {
        super.onResume()
        bindAll()
    }

    private fun bindAll() {
        // No current member means nothing to bind, so the screen closes and the rest of bindAll is
        // skipped.
        val m = FamilyPrefs.getCurrentMember() ?: run {
            finish()
            return
        }
        editSensitivity = m.uvSensitivity
        findViewById<TextView>(R.id.tv_detail_name)?.text = m.name
        findViewById<TextView>(R.id.tv_detail_role)?.text = roleLabel(m.role)
        refreshSensUi()
        findViewById<TextView>(R.id.tv_detail_tip)?.text =
            MemberUvHints.dailyTip(m.copy(uvSensitivity = editSensitivity), ViewModeState.isChildMode())
        // The reapply rate is scaled by 100 and truncated, so 0.666 shows as 66%.
        findViewById<TextView>(R.id.tv_week_stat)?.text =
            "本周户外 ${MemberStatsRepository.weekMinutes(m.id)} 分钟 · 今日补涂 ${(FamilyDayStore.reapplyRate(FamilyDayStore.todayKey(), m.id) * 100).toInt()}%"
        bindPlan(m)
        bindCarry(m)
        val photo = findViewById<TextView>(R.id.chip_tag_photosensitive)
        val sel = "photosensitive" in m.tags
        // The chip's colors mirror whether the tag is set, and are recomputed on every bind.
        photo?.setBackgroundResource(if (sel) R.drawable.bg_chip_orange else R.drawable.bg_chip_default)
        photo?.setTextColor(ContextCompat.getColor(this, if (sel) R.color.text_on_brand else R.color.text_primary))

        val child = ViewModeState.isChildMode()
        findViewById<LinearLayout>(R.id.layout_sens_controls)?.visibility =
            if (child) View.GONE else View.VISIBLE
        findViewById<Button>(R.id.btn_save_profile)?.visibility =
            if (child) View.GONE else View.VISIBLE
    }

    /** 出行装备清单：成员级持久化；儿童模式只读不可勾选。 */
    private fun bindCarry(m: FamilyMember) {
        // Rows are rebuilt from scratch on each bind, so repeated binds never duplicate them.
        val box = findViewById<LinearLayout>(R.id.layout_carry_detail) ?: return
        box.removeAllViews()
        val child = ViewModeState.isChildMode()
        MemberCarryStore.defaultItems.forEachIndexed { i, label ->
            val cb = CheckBox(this)
            cb.text = label
            // State is looked up by member id and item position i, and is set before the listener
            // is attached, so this assignment writes nothing back.
            cb.isChecked = MemberCarryStore.checked(m.id, i)
            // Disabled in child mode, and the listener also checks child, so no change is stored
            // there.
            cb.isEnabled = !child
            cb.setOnCheckedChangeListener { _, v ->
                if (!child) MemberCarryStore.setChecked(m.id, i, v)
            }
            box.addView(cb)
        }
    }

    /** 行前/行中/行后 — 完成状态持久化到 [FamilyDayStore]；儿童模式点击仅提示询问家长。 */
    private fun bindPlan(m: FamilyMember) {
        // This layout is required; a missing view throws here, unlike bindCarry which returns.
        val box = findViewById<LinearLayout>(R.id.layout_plan_actions)!!
        box.removeAllViews()
        val child = ViewModeState.isChildMode()
        // The list depends on effective sensitivity and role, so toggling the tag can add or
        // remove actions.
        for (a in MemberPlanActions.generate(m)) {
            val done = FamilyDayStore.isActionDone(m.id, a.id)
            val row = TextView(this).apply {
                text = (if (done) "✓ " else "○ ") + a.title
                textSize = 14f
                setPadding(0, dp(8), 0, dp(8))
            }
            row.setOnClickListener {
                if (child) {
                    Toast.makeText(this, R.string.child_ask_parent, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                FamilyDayStore.toggleAction(m.id, a.id)
                // Rebuilds only the plan rows so the tapped row switches between ✓ and ○.
                bindPlan(m)
            }
            box.addView(row)
        }
    }

    private fun refreshSensUi() {
        val m = FamilyPrefs.getCurrentMember() ?: return
        findViewById<SensitivityBar>(R.id.detail_sensitivity).apply {
            val merged = m.copy(uvSensitivity = editSensitivity)
            // The bar shows the boosted level, while the text below shows the raw editSensitivity
            // with the boosted label; a child at 3 shows "3 · " plus the level-4 label.
            setLevel(MemberUvHints.effectiveSensitivity(merged))
            setAccentColor(ContextCompat.getColor(this@MemberDetailActivity, memberColorRes(m.colorIndex)))
        }
        findViewById<TextView>(R.id.tv_sens_value)?.text = buildString {
            append(editSensitivity)
            append(" · ")
            append(MemberUvHints.sensitivityLabel(MemberUvHints.effectiveSensitivity(m.copy(uvSensitivity = editSensitivity))))
        }
    }

    /**
     * Any other role, including an empty string, is shown as adult.
     */
    private fun roleLabel(role: String): String = when (role) {
        "child" -> "儿童"
        "elder" -> "长辈"
        else -> "成人"
    }

    /**
     * Wraps the index into five colors: 7 % 5 = 2 gives member_c3; a negative index such as -1
     * gives -1 and falls to member_c1.
     */
    private fun memberColorRes(colorIndex: Int): Int = when (colorIndex % 5) {
        1 -> R.color.member_c2
        2 -> R.color.member_c3
        3 -> R.color.member_c4
        4 -> R.color.member_c5
        else -> R.color.member_c1
    }

    /**
     * Truncates, so 8 dp at density 2.75 becomes 22 px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
