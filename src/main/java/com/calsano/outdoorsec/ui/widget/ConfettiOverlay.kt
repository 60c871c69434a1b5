package com.calsano.outdoorsec.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R
import kotlin.random.Random

/**
 * 解锁庆祝：在 parent 的 overlay 上撒一阵彩纸，约 1.2 秒后自行移除。
 * The overlay draws above the children and takes no part in layout, so any ViewGroup works.
 */
object ConfettiOverlay {

    private const val COUNT = 40
    private const val DURATION_MS = 1200L

    fun burst(parent: ViewGroup) {
        val w = parent.width
        val h = parent.height
        // A parent that is not laid out yet has nowhere to draw.
        if (w <= 0 || h <= 0) return
        val ctx = parent.context
        val colors = listOf(R.color.member_c1, R.color.member_c2, R.color.member_c3, R.color.member_c4, R.color.member_c5)
            .map { ContextCompat.getColor(ctx, it) }
        val density = ctx.resources.displayMetrics.density
        val pieces = List(COUNT) {
            Piece(
                x = Random.nextFloat() * w,
                drift = (Random.nextFloat() - 0.5f) * 120 * density,
                fall = h * (0.6f + Random.nextFloat() * 0.4f),
                size = (4 + Random.nextFloat() * 4) * density,
                spin = Random.nextFloat() * 720f,
                color = colors[it % colors.size],
            )
        }
        val drawable = ConfettiDrawable(pieces)
        drawable.setBounds(0, 0, w, h)
        parent.overlay.add(drawable)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener { drawable.progress = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parent.overlay.remove(drawable)
                }
            })
            start()
        }
    }

    private class Piece(
        val x: Float, val drift: Float, val fall: Float,
        val size: Float, val spin: Float, val color: Int,
    )

    private class ConfettiDrawable(private val pieces: List<Piece>) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        var progress = 0f
            set(value) { field = value; invalidateSelf() }

        override fun draw(canvas: Canvas) {
            // Pieces fall from the top edge and fade out over the last third.
            val alpha = if (progress < 0.66f) 255 else ((1f - progress) / 0.34f * 255).toInt().coerceIn(0, 255)
            for (p in pieces) {
                // Setting the colour resets the alpha, so the fade is applied after it.
                paint.color = p.color
                paint.alpha = alpha
                val cx = p.x + p.drift * progress
                val cy = -p.size + p.fall * progress
                canvas.save()
                canvas.rotate(p.spin * progress, cx, cy)
                canvas.drawRect(cx - p.size / 2, cy - p.size / 4, cx + p.size / 2, cy + p.size / 4, paint)
                canvas.restore()
            }
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
