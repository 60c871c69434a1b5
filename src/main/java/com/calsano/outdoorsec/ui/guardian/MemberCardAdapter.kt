/*
 * Binds family members to cards in a RecyclerView, one card per list entry. Holder finds its views
 * once. On each bind it fills in the role, name, guard-day count, sensitivity level, daily tip and
 * pending to-do count from FamilyPrefs, MemberUvHints and FamilyDayStore. Tapping a card records
 * that member as current in FamilyPrefs and opens MemberDetailActivity.
 */
package com.calsano.outdoorsec.ui.guardian

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberDetailActivity
import com.calsano.outdoorsec.ui.family.MemberUvHints
import com.calsano.outdoorsec.ui.family.ViewModeState
import com.calsano.outdoorsec.ui.widget.SensitivityBar
import java.util.concurrent.TimeUnit

class MemberCardAdapter(
    private var items: List<FamilyMember> = emptyList(),
) : RecyclerView.Adapter<MemberCardAdapter.Holder>() {

    /**
     * Views are found once here and reused; bind overwrites every one of them, so a recycled
     * holder shows nothing from the previous member.
     */
    class Holder(private val root: View) : RecyclerView.ViewHolder(root) {
        private val tvRole: TextView = root.findViewById(R.id.tv_role_badge)
        private val tvName: TextView = root.findViewById(R.id.tv_member_name)
        private val tvDays: TextView = root.findViewById(R.id.tv_guard_days)
        private val bar: SensitivityBar = root.findViewById(R.id.sensitivity_bar)
        private val tvTip: TextView = root.findViewById(R.id.tv_daily_tip)
        private val tvTodo: TextView = root.findViewById(R.id.tv_todo_status)

        fun bind(m: FamilyMember) {
            val ctx = root.context
            tvRole.text = roleLabel(m.role)
            tvName.text = m.name
            // Days are counted from the family start time, or from the member's creation if unset.
            val start = FamilyPrefs.getFamilyStartTs().takeIf { it > 0 } ?: m.createdAt
            // toDays truncates, so a start 36 hours ago gives 1 + 1 = day 2, and a start just now
            // gives day 1.
            val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start) + 1
            tvDays.text = ctx.getString(R.string.family_guard_days, days.toInt())
            bar.setLevel(MemberUvHints.effectiveSensitivity(m))
            bar.setAccentColor(memberColor(ctx, m.colorIndex))
            tvTip.text = MemberUvHints.dailyTip(m, ViewModeState.isChildMode())
            tvTip.textSize = if (ViewModeState.isChildMode()) 13f else 11f
            val todo = FamilyDayStore.pendingTodoCount(m)
            // A zero count shows the all-clear text; any positive count is shown with its number.
            tvTodo.text = if (todo > 0) "$todo 项待处理" else "今日 OK ✓"
            // The listener is replaced on each bind, so it always captures the member currently
            // shown.
            root.setOnClickListener {
                // Stored before the activity starts, so the current member id is already set when
                // it launches.
                FamilyPrefs.setCurrentMemberId(m.id)
                ctx.startActivity(Intent(ctx, MemberDetailActivity::class.java))
            }
        }

        /**
         * Any role other than the two matched strings, including unknown values, gets the generic
         * label.
         */
        private fun roleLabel(role: String) = when (role) {
            "child" -> "宝宝"
            "elder" -> "长辈"
            else -> "家人"
        }

        private fun memberColor(ctx: android.content.Context, index: Int): Int {
            // Colours cycle every five indices; for example, 7 gives 2 and member_c3. Kotlin's
            // remainder keeps the sign, so a negative index such as -1 falls through to member_c1.
            val id = when (index % 5) {
                1 -> R.color.member_c2
                2 -> R.color.member_c3
                3 -> R.color.member_c4
                4 -> R.color.member_c5
                else -> R.color.member_c1
            }
            return ContextCompat.getColor(ctx, id)
        }
    }

    fun submit(list: List<FamilyMember>) {
        // The list is replaced whole and every card is redrawn without diffing, so callers pass
        // the full member list each time.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_member_card, parent, false)
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
