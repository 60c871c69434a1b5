/*
 * Estimates a UV index from the clock hour alone and maps it to a level label plus advice on
 * outdoor time, sunscreen reapplication and SPF. current reads the device's local hour and passes
 * it to byHour.
 */
package com.calsano.outdoorsec.util

import java.util.Calendar

object UvIndexProvider {

    data class UvState(
        val index: Int,
        val level: String,
        val outdoorMax: String,
        val reapply: String,
        val spf: String
    )

    fun current(): UvState {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return byHour(hour)
    }

    fun byHour(hour: Int): UvState {
        // Any hour outside 0..23 falls to the else branch, which gives index 3 (中等).
        val (index, level) = when {
            hour in 0..5 -> 0 to "弱"
            hour in 6..7 -> 2 to "弱"
            hour in 8..10 || hour == 16 -> 4 to "中等"
            hour == 11 || hour == 15 -> 6 to "强"
            hour in 12..14 -> 8 to "很强"
            hour in 17..18 -> 2 to "弱"
            hour in 19..23 -> 0 to "弱"
            else -> 3 to "中等"
        }
        // For example, hour 15 gives index 6, which fails <=5 and matches <=7, so the advice is
        // ≤40 分钟, 每 90 分钟 and SPF 30+.
        val (maxOutdoor, reapply, spf) = when {
            index <= 2 -> Triple("≤120 分钟", "每 3 小时", "SPF 15+")
            index <= 5 -> Triple("≤60 分钟", "每 2 小时", "SPF 30+")
            index <= 7 -> Triple("≤40 分钟", "每 90 分钟", "SPF 30+")
            else -> Triple("≤25 分钟", "每 60 分钟", "SPF 50+")
        }
        return UvState(index, level, maxOutdoor, reapply, spf)
    }
}
