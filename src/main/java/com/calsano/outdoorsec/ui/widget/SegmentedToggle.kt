package com.calsano.outdoorsec.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R

/**
 * 分段选择器：一行等宽分段，选中段高亮。
 * Only a tap on another segment selects it and fires [onSelect]; [setItems] selects silently,
 * so callers can resync it on every refresh without triggering their own listener.
 */
open class SegmentedToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var selectedIndex: Int = 0
        private set

    var onSelect: ((index: Int) -> Unit)? = null

    private val density = resources.displayMetrics.density

    init {
        orientation = HORIZONTAL
        background = GradientDrawable().apply {
            cornerRadius = 18 * density
            setColor(ContextCompat.getColor(context, R.color.chip_default_bg))
        }
        val pad = (3 * density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    @JvmName("setOnSelectListener")
    fun setOnSelect(listener: (index: Int) -> Unit) {
        onSelect = listener
    }

    /** Rebuilds the segments; an out-of-range index falls back to 0. */
    fun setItems(items: List<String>, selectedIndex: Int = 0) {
        removeAllViews()
        this.selectedIndex = if (selectedIndex in items.indices) selectedIndex else 0
        items.forEachIndexed { index, label ->
            addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                textSize = 14f
                val v = (6 * density).toInt()
                setPadding(v, v, v, v)
                setOnClickListener { onSegmentTap(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        render()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }

    private fun onSegmentTap(index: Int) {
        if (!isEnabled || index == selectedIndex) return
        selectedIndex = index
        render()
        onSelect?.invoke(index)
    }

    private fun render() {
        for (i in 0 until childCount) {
            val tv = getChildAt(i) as TextView
            val selected = i == selectedIndex
            tv.isEnabled = isEnabled
            tv.isSelected = selected
            tv.background = if (selected) GradientDrawable().apply {
                cornerRadius = 15 * density
                setColor(ContextCompat.getColor(context, R.color.brand_orange))
            } else null
            tv.setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.text_on_brand else R.color.chip_default_text)
            )
        }
    }
}
