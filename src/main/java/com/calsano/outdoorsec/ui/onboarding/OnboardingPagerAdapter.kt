/*
 * Supplies ViewPager2 with one page view per OnboardingPage. onCreateViewHolder inflates
 * item_onboarding_page without attaching it to the parent, and onBindViewHolder fills its
 * illustration, title and description from the page at that position.
 */
package com.calsano.outdoorsec.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calsano.outdoorsec.R

/**
 * [OnboardingActivity] 的 ViewPager 适配器：将 [OnboardingPage] 绑定到 `item_onboarding_page` 的配图与标题/正文。
 */
class OnboardingPagerAdapter(
    private val pages: List<OnboardingPage>,
) : RecyclerView.Adapter<OnboardingPagerAdapter.VH>() {

    class VH(val root: View) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_page, parent, false)
        return VH(v)
    }

    /**
     * VH keeps only the root, so the views are looked up on every bind; position stays below
     * getItemCount, so pages[position] is in range.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val p = pages[position]
        holder.root.findViewById<ImageView>(R.id.iv_illustration).setImageResource(p.imageRes)
        holder.root.findViewById<TextView>(R.id.tv_title).setText(p.titleRes)
        holder.root.findViewById<TextView>(R.id.tv_desc).setText(p.descRes)
    }

    override fun getItemCount(): Int = pages.size
}
