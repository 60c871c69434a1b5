/*
 * Renders the flattened article rows, using one view type and one layout per ArticleDetailItem
 * subclass. getItemViewType maps each item to an integer type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back and binds it. The three when
 * expressions must therefore stay in step. The bullets row builds its TextViews at bind time
 * inside a single container.
 */
package com.calsano.outdoorsec.ui.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsano.outdoorsec.R

class ArticleDetailAdapter(
    private val items: List<ArticleDetailItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; each one must match a branch in both getItemViewType and
     * onCreateViewHolder.
     */
    private companion object {
        const val TYPE_SUBTITLE = 0
        const val TYPE_HEADING = 1
        const val TYPE_PARAGRAPH = 2
        const val TYPE_BULLETS = 3
    }

    /**
     * The when covers every subclass of the sealed class, so a new ArticleDetailItem subclass
     * fails to compile here until it gets a type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ArticleDetailItem.Subtitle -> TYPE_SUBTITLE
        is ArticleDetailItem.Heading -> TYPE_HEADING
        is ArticleDetailItem.Paragraph -> TYPE_PARAGRAPH
        is ArticleDetailItem.Bullets -> TYPE_BULLETS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A type code with no branch throws instead of returning the wrong holder.
        return when (viewType) {
            TYPE_SUBTITLE -> SubtitleVH(inflater.inflate(R.layout.item_article_detail_subtitle, parent, false))
            TYPE_HEADING -> HeadingVH(inflater.inflate(R.layout.item_article_detail_heading, parent, false))
            TYPE_PARAGRAPH -> ParagraphVH(inflater.inflate(R.layout.item_article_detail_paragraph, parent, false))
            TYPE_BULLETS -> BulletsVH(inflater.inflate(R.layout.item_article_detail_bullet, parent, false))
            else -> error("unknown viewType=$viewType")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The casts hold only because getItemViewType chose the holder type for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ArticleDetailItem.Subtitle -> (holder as SubtitleVH).bind(item)
            is ArticleDetailItem.Heading -> (holder as HeadingVH).bind(item)
            is ArticleDetailItem.Paragraph -> (holder as ParagraphVH).bind(item)
            is ArticleDetailItem.Bullets -> (holder as BulletsVH).bind(item)
        }
    }

    class SubtitleVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tv: TextView = view.findViewById(R.id.tv_detail_subtitle)
        fun bind(item: ArticleDetailItem.Subtitle) {
            tv.text = item.text
        }
    }

    class HeadingVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tv: TextView = view.findViewById(R.id.tv_detail_heading)
        fun bind(item: ArticleDetailItem.Heading) {
            tv.text = item.text
        }
    }

    class ParagraphVH(view: View) : RecyclerView.ViewHolder(view) {
        private val tv: TextView = view.findViewById(R.id.tv_detail_paragraph)
        fun bind(item: ArticleDetailItem.Paragraph) {
            tv.text = item.text
        }
    }

    /**
     * Holds any number of bullets, so it adds rows to a LinearLayout rather than using fixed
     * views.
     */
    class BulletsVH(view: View) : RecyclerView.ViewHolder(view) {
        private val container: LinearLayout = view.findViewById(R.id.layout_bullets)
        private val inflater: LayoutInflater = LayoutInflater.from(view.context)

        fun bind(item: ArticleDetailItem.Bullets) {
            // Holders are recycled, so bullet views from an earlier bind must be cleared before
            // new ones are added.
            container.removeAllViews()
            val primaryColor = container.context.getColor(R.color.text_primary)

            item.items.forEachIndexed { index, text ->
                val tv = TextView(container.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // Only bullets after the first get a 4 dp gap above them.
                        if (index > 0) topMargin = dp(container.context, 4)
                    }
                    setPadding(dp(container.context, 14), 0, 0, 0)
                    setTextColor(primaryColor)
                    textSize = 14f
                    setLineSpacing(0f, 1.25f)
                }
                tv.text = "• $text"
                container.addView(tv)
            }
        }

        /**
         * Converts dp to pixels by display density and truncates; at density 2.75, 14 dp gives 38
         * px.
         */
        private fun dp(ctx: Context, value: Int): Int {
            return (value * ctx.resources.displayMetrics.density).toInt()
        }
    }
}
