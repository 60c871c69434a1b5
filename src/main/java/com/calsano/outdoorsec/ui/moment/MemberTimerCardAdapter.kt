/*
 * Binds one card per family member. Each card shows a mm:ss count from MemberTimerSession, today's
 * and this week's outdoor minutes, and start/pause and reset buttons. submit swaps the whole list,
 * while refreshTime rebinds only the row of the matching member. Each button click changes the
 * session state first and then rebinds the same member, so the label and time reflect the new
 * state at once.
 */
package com.calsano.outdoorsec.ui.moment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.MemberStatsRepository

class MemberTimerCardAdapter(
    private var items: List<FamilyMember> = emptyList()
) : RecyclerView.Adapter<MemberTimerCardAdapter.Holder>() {

    fun submit(list: List<FamilyMember>) {
        items = list
        notifyDataSetChanged()
    }

    fun refreshTime(memberId: String) {
        val idx = items.indexOfFirst { it.id == memberId }
        // Ids not in the current list are ignored.
        if (idx >= 0) notifyItemChanged(idx)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_family_timer_card, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class Holder(root: View) : RecyclerView.ViewHolder(root) {
        private val name: TextView = root.findViewById(R.id.tv_timer_name)
        private val big: TextView = root.findViewById(R.id.tv_timer_card_big)
        private val week: TextView = root.findViewById(R.id.tv_timer_week)
        private val toggle: Button = root.findViewById(R.id.btn_timer_card_toggle)
        private val reset: Button = root.findViewById(R.id.btn_timer_card_reset)

        fun bind(m: FamilyMember) {
            name.text = m.name
            val sec = MemberTimerSession.seconds(m.id)
            // Minutes are not capped, so 125 s shows "02:05" and 6000 s shows "100:00".
            big.text = String.format("%02d:%02d", sec / 60, sec % 60)
            val todayMin = FamilyDayStore.outdoorMinutes(FamilyDayStore.todayKey(), m.id)
            val weekMin = MemberStatsRepository.weekMinutes(m.id)
            week.text = "今日 ${todayMin} 分 · 本周 ${weekMin} 分"
            toggle.text = itemView.context.getString(
                if (MemberTimerSession.isRunning(m.id)) R.string.timer_pause else R.string.timer_start
            )
            // Listeners are replaced on every bind and capture the member bound now, so a recycled
            // holder acts on its current member.
            toggle.setOnClickListener {
                MemberTimerSession.toggle(m.id)
                bind(m)
            }
            reset.setOnClickListener {
                MemberTimerSession.reset(m.id)
                bind(m)
            }
        }
    }
}
