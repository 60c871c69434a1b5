package com.calsano.outdoorsec.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R

/**
 * 紫外线敏感度条：5 段，前 level 段用强调色填充，其余为浅灰。
 */
class SensitivityBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var level = 1
    private var accentColor = ContextCompat.getColor(context, R.color.brand_orange)
    private val trackColor = ContextCompat.getColor(context, R.color.border_light)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val density = resources.displayMetrics.density

    /** Values outside 1..5 are clamped. */
    fun setLevel(level: Int) {
        this.level = level.coerceIn(1, SEGMENTS)
        invalidate()
    }

    fun setAccentColor(color: Int) {
        accentColor = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = resolveSize((8 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = 3 * density
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val segW = (width - paddingLeft - paddingRight - gap * (SEGMENTS - 1)) / SEGMENTS
        if (segW <= 0f || bottom <= top) return
        val r = (bottom - top) / 2
        for (i in 0 until SEGMENTS) {
            val x = left + i * (segW + gap)
            rect.set(x, top, x + segW, bottom)
            paint.color = if (i < level) accentColor else trackColor
            canvas.drawRoundRect(rect, r, r, paint)
        }
    }

    private companion object {
        const val SEGMENTS = 5
    }
}
