/*
 * Draws one horizontal lane per family member across a fixed 6:00–20:00 window. Each lane shows
 * outdoor segments and three reapply dots, both read from FamilyDayStore for dayKey. The view also
 * draws a shaded 11–15 band, an hour grid and a current-time marker. Every x position is a 0..1
 * fraction of the track width from hourToX, then offset by namePad. onDraw rebuilds dotHits with
 * the centre of each dot it paints, and onTouchEvent hit-tests taps against that list, so a tap
 * can only match what the last draw showed.
 */
package com.calsano.outdoorsec.ui.moment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import java.util.Calendar
import kotlin.math.abs

/** 家人今日户外分段条 */
class FamilyTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Screen-space centre of one drawn reapply dot. A tap is mapped back to its member and slot
     * index through this record.
     */
    private data class DotHit(val memberId: String, val slot: Int, val cx: Float, val cy: Float)

    var members: List<FamilyMember> = emptyList()
        set(value) { field = value; invalidate(); requestLayout() }

    /**
     * Read on every draw to pick the day's segments and slot states. Assigning it does not trigger
     * a redraw by itself.
     */
    var dayKey: String = FamilyDayStore.todayKey()

    /** 补涂时间槽 tap */
    var onReapplyTap: ((memberId: String, slot: Int) -> Unit)? = null

    private val laneH = dp(44).toFloat()
    private val axisH = dp(26).toFloat()
    private val namePad = dp(52).toFloat()
    private val gap = dp(8).toFloat()
    private val startHour = 6
    private val endHour = 20

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dp(10).toFloat()
        color = ContextCompat.getColor(context, R.color.text_secondary)
    }
    private val namePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = dp(11).toFloat()
        color = ContextCompat.getColor(context, R.color.text_primary)
        isFakeBoldText = true
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.border_light)
        strokeWidth = dp(1).toFloat()
    }
    private val dangerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.alert_red)
        alpha = 28
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.surface_card)
        style = Paint.Style.FILL
    }
    private val trackBorder = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.border_light)
        style = Paint.Style.STROKE
        strokeWidth = dp(1).toFloat()
    }
    private val segPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val nowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.brand_primary)
        strokeWidth = dp(2).toFloat()
    }

    /**
     * Rebuilt in each onDraw and read only by onTouchEvent. It stays empty until the first draw.
     */
    private val dotHits = mutableListOf<DotHit>()
    /**
     * Hours where the three reapply dots sit. The indices line up with slotLabels and with the
     * booleans from reapplySlotsState.
     */
    private val slotHours = listOf(9f, 12f, 16f)
    private val slotLabels = listOf("早", "中", "晚")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared first so dot positions left from an earlier member list or size cannot match
        // taps.
        dotHits.clear()
        // With no members only a hint is drawn, while onMeasure still reserves one lane's height.
        if (members.isEmpty()) {
            textPaint.color = ContextCompat.getColor(context, R.color.text_tertiary)
            canvas.drawText("添加家人后显示各时段", dp(12).toFloat(), height / 2f, textPaint)
            return
        }
        // Track width is what remains after the name column and a dp(8) right margin.
        val w = width - namePad - dp(8)
        // n lanes with n-1 gaps between them. For example, 2 members at density 1 give 2*44 + 8 =
        // 96 px.
        val contentH = members.size * laneH + (members.size - 1).coerceAtLeast(0) * gap
        val axisY = contentH + axisH

        // 11–15 强 UV 条带
        val spanStart = hourToX(11f) * w + namePad
        // Hour 11 maps to (11-6)/14 ≈ 0.357 of w, and hour 15 maps to ≈ 0.643.
        val spanEnd = hourToX(15f) * w + namePad
        canvas.drawRect(spanStart, 0f, spanEnd, contentH, dangerPaint)
        // textPaint is shared by every label group, so its size and colour are set again before
        // each group.
        textPaint.textSize = dp(9).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.alert_red)
        canvas.drawText("11–15 强UV", spanStart + dp(2), dp(11).toFloat(), textPaint)

        // 时间刻度
        textPaint.color = ContextCompat.getColor(context, R.color.text_secondary)
        textPaint.textSize = dp(10).toFloat()
        for (h in intArrayOf(6, 9, 12, 15, 18)) {
            val x = hourToX(h.toFloat()) * w + namePad
            canvas.drawLine(x, 0f, x, contentH, gridPaint)
            canvas.drawText("${h}点", x - dp(10), axisY - dp(4), textPaint)
        }

        var top = 0f
        members.forEach { m ->
            val cy = top + laneH
            val mColor = memberColor(m.colorIndex)
            // Names longer than 4 characters are cut to fit the namePad column.
            canvas.drawText(m.name.take(4), dp(4).toFloat(), top + laneH / 2f + dp(4), namePaint)
            canvas.drawRoundRect(namePad, top, namePad + w, cy, dp(6).toFloat(), dp(6).toFloat(), trackPaint)
            canvas.drawRoundRect(namePad, top, namePad + w, cy, dp(6).toFloat(), dp(6).toFloat(), trackBorder)

            // Each pair is a start minute of the day and a length in minutes, since s + d is
            // compared with endHour * 60.
            for ((s, d) in FamilyDayStore.segments(dayKey, m.id)) {
                segPaint.color = mColor
                segPaint.alpha = 210
                // For example, s = 1150 and d = 120 give endMin = 1200, so the bar runs from about
                // 0.94 of w to the right edge.
                val endMin = (s + d).coerceAtMost(endHour * 60)
                val xStart = namePad + minuteToX(s.coerceAtLeast(startHour * 60)) * w
                val xEnd = namePad + minuteToX(endMin) * w
                // Bars narrower than dp(2) are skipped. This also drops segments lying wholly
                // before 6:00 or after 20:00, which the clamping collapses to zero width.
                if (xEnd > xStart + dp(2)) {
                    canvas.drawRoundRect(xStart, top + dp(10), xEnd, cy - dp(10),
                        dp(3).toFloat(), dp(3).toFloat(), segPaint)
                }
            }

            val slots = FamilyDayStore.reapplySlotsState(dayKey, m.id)
            slotHours.forEachIndexed { slot, h ->
                val done = slots.getOrElse(slot) { false }
                val cx = namePad + hourToX(h) * w
                val cyMid = top + laneH / 2f
                val r = dp(8).toFloat()
                if (done) {
                    dotPaint.style = Paint.Style.FILL
                    dotPaint.color = mColor
                    canvas.drawCircle(cx, cyMid, r, dotPaint)
                    dotPaint.color = ContextCompat.getColor(context, R.color.text_on_brand)
                    dotPaint.textSize = dp(9).toFloat()
                    // dotPaint is shared by all dots, so the alignment is set back to LEFT after
                    // the check mark.
                    dotPaint.textAlign = Paint.Align.CENTER
                    canvas.drawText("✓", cx, cyMid + dp(3), dotPaint)
                    dotPaint.textAlign = Paint.Align.LEFT
                } else {
                    // Undone dots are filled with the card colour first, so grid lines do not show
                    // through the ring.
                    dotPaint.style = Paint.Style.FILL
                    dotPaint.color = ContextCompat.getColor(context, R.color.surface_card)
                    canvas.drawCircle(cx, cyMid, r, dotPaint)
                    dotPaint.style = Paint.Style.STROKE
                    dotPaint.strokeWidth = dp(2).toFloat()
                    dotPaint.color = mColor
                    canvas.drawCircle(cx, cyMid, r, dotPaint)
                }
                dotHits.add(DotHit(m.id, slot, cx, cyMid))
            }
            top = cy + gap
        }

        // 槽位标签
        slotHours.forEachIndexed { i, h ->
            val cx = namePad + hourToX(h) * w
            textPaint.textSize = dp(9).toFloat()
            textPaint.color = ContextCompat.getColor(context, R.color.text_tertiary)
            // Slot labels sit just under the last lane, above the hour labels drawn at axisY -
            // dp(4).
            canvas.drawText(slotLabels[i], cx - dp(6), contentH + dp(14), textPaint)
        }

        // 当前时间
        textPaint.textSize = dp(10).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.text_secondary)
        val now = Calendar.getInstance()
        val mins = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        // The marker is drawn only between 6:00 and 20:00 inclusive, so the clamp never pins it to
        // an edge.
        if (mins in (startHour * 60)..(endHour * 60)) {
            val nx = namePad + minuteToX(mins) * w
            canvas.drawLine(nx, 0f, nx, contentH, nowPaint)
            canvas.drawText("现在", nx + dp(2), dp(12).toFloat(), textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The first dot within dp(18) horizontally and dp(22) vertically of the release point
            // wins. Overlapping boxes resolve in draw order.
            val hit = dotHits.firstOrNull {
                abs(it.cx - event.x) < dp(18) && abs(it.cy - event.y) < dp(22)
            }
            if (hit != null) onReapplyTap?.invoke(hit.memberId, hit.slot)
        }
        // Returning true while there are members keeps the view receiving the gesture after
        // ACTION_DOWN, which it needs in order to see ACTION_UP.
        return members.isNotEmpty()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lanes = if (members.isEmpty()) 1 else members.size
        // At density 1 with 3 members this gives 3*44 + 2*8 + 26 + 8 = 182 px. heightMeasureSpec
        // is not consulted.
        val h = (lanes * laneH + (lanes - 1).coerceAtLeast(0) * gap + axisH + dp(8)).toInt()
        setMeasuredDimension(resolveSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    private fun hourToX(hour: Float): Float {
        val span = (endHour - startHour).toFloat()
        // Result is a fraction of the 14-hour window, clamped to 0..1. For example, 9.0 gives 3/14
        // ≈ 0.214.
        return ((hour - startHour) / span).coerceIn(0f, 1f)
    }

    private fun minuteToX(minutes: Int) = hourToX(minutes / 60f)

    /**
     * Kotlin % keeps the sign, so negative indices fall to member_c1. For example, 7 gives 2,
     * which selects member_c3.
     */
    private fun memberColor(colorIndex: Int) = when (colorIndex % 5) {
        1 -> ContextCompat.getColor(context, R.color.member_c2)
        2 -> ContextCompat.getColor(context, R.color.member_c3)
        3 -> ContextCompat.getColor(context, R.color.member_c4)
        4 -> ContextCompat.getColor(context, R.color.member_c5)
        else -> ContextCompat.getColor(context, R.color.member_c1)
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()
}
