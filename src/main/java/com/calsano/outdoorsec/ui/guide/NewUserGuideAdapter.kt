/*
 * Binds each GuidePage of the given list to one inflated page inside a ViewPager2:
 * onCreateViewHolder inflates the page binding, onBindViewHolder hands the item at that position
 * to the holder, and the holder fills the icon, title, description and tag line.
 */
package com.calsano.outdoorsec.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.databinding.ItemNewUserGuidePageBinding

/**
 * 多页 ViewPager2 适配器，每页渲染 item_new_user_guide_page.xml 布局。
 * 数据源：[GuidePages.PAGES]，共 5 页
 * 视图类型：单页（icon, title, desc, tags）
 */
class NewUserGuideAdapter(
    private val pages: List<GuidePage>,
) : RecyclerView.Adapter<NewUserGuideAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val binding = ItemNewUserGuidePageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    inner class PageViewHolder(
        private val binding: ItemNewUserGuidePageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /** 渲染单页：图标 + 标题 + 描述 + 标签行 */
        fun bind(page: GuidePage) {
            binding.ivIcon.setImageResource(page.iconRes)
            binding.tvTitle.setText(page.titleRes)
            binding.tvDesc.setText(page.descRes)
            // A single-tag list shows no separator; an empty list yields an empty line.
            binding.tvTags.text = page.tags.joinToString(GuidePages.TAG_SEPARATOR)
        }
    }
}
