/*
 * Keeps a per-member second count that a main-thread Handler raises by one each second while that
 * member is running, and reports each tick through onTick. Pausing stops the tick and turns the
 * seconds into whole minutes, rounded up. Only the minutes not yet written go to the stats
 * repository and to the day store as outdoor minutes plus a time segment. Reset pauses the member
 * first, so the minutes are written before the count goes back to zero.
 */
package com.calsano.outdoorsec.ui.moment

import android.os.Handler
import android.os.Looper
import com.calsano.outdoorsec.ui.family.FamilyDayStore
import com.calsano.outdoorsec.ui.family.FamilyMember
import com.calsano.outdoorsec.ui.family.FamilyPrefs
import com.calsano.outdoorsec.ui.family.MemberStatsRepository
import java.util.Calendar

/**
 * 计时跟随成员卡片，非 Fragment/Activity 生命周期。
 * 离开「此刻」页时暂停并 flush，写入 FamilyDayStore 的户外分钟与时段。
 */
object MemberTimerSession {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Seconds since the last reset; kept across pauses, so starting again continues from the
     * earlier value.
     */
    private val secondsByMember = mutableMapOf<String, Int>()
    private val runningByMember = mutableMapOf<String, Boolean>()
    /**
     * Minutes already written for the current count; each flush compares it with the new rounded
     * total, so pausing again without new minutes writes nothing twice.
     */
    private val pendingMinutesByMember = mutableMapOf<String, Int>()
    private val tickRunnables = mutableMapOf<String, Runnable>()

    var onTick: ((memberId: String) -> Unit)? = null

    /**
     * getOrPut also stores 0 for an id seen for the first time.
     */
    fun seconds(memberId: String): Int =
        secondsByMember.getOrPut(memberId) { 0 }

    fun isRunning(memberId: String): Boolean =
        runningByMember[memberId] == true

    fun toggle(memberId: String) {
        if (isRunning(memberId)) pause(memberId) else start(memberId)
    }

    fun start(memberId: String) {
        runningByMember[memberId] = true
        val tick = object : Runnable {
            override fun run() {
                // Stops a tick that still runs after the running flag was cleared, and ends its
                // repost chain.
                if (runningByMember[memberId] != true) return
                secondsByMember[memberId] = seconds(memberId) + 1
                onTick?.invoke(memberId)
                handler.postDelayed(this, 1000)
            }
        }
        // Removing the earlier runnable keeps a second start call from leaving two chains that
        // would each add a second.
        tickRunnables[memberId]?.let { handler.removeCallbacks(it) }
        tickRunnables[memberId] = tick
        handler.postDelayed(tick, 1000)
    }

    fun pause(memberId: String) {
        runningByMember[memberId] = false
        tickRunnables[memberId]?.let { handler.removeCallbacks(it) }
        flushPending(memberId)
    }

    fun reset(memberId: String) {
        pause(memberId)
        secondsByMember[memberId] = 0
        pendingMinutesByMember[memberId] = 0
        onTick?.invoke(memberId)
    }

    private fun flushPending(memberId: String) {
        val sec = seconds(memberId)
        if (sec <= 0) return
        // 不足一分钟按一分钟计，只记录尚未写入的增量
        val totalMinutes = (sec + 59) / 60
        val pending = pendingMinutesByMember.getOrDefault(memberId, 0)
        val delta = totalMinutes - pending
        if (delta <= 0) return
        pendingMinutesByMember[memberId] = totalMinutes

        MemberStatsRepository.addMinutes(memberId, delta)
        FamilyDayStore.addOutdoorMinutes(memberId, delta)
        val cal = Calendar.getInstance()
        val endMinute = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        // The segment ends at the current minute of the day and starts delta minutes earlier, but
        // never before minute 360; at 06:10 with delta 20, 370 - 20 = 350 is raised to 360.
        FamilyDayStore.appendOutdoorSegment(
            memberId,
            (endMinute - delta).coerceAtLeast(360),
            delta
        )
    }

    /**
     * Pauses, and so flushes, each member in the family list; a running id that is not in that
     * list keeps ticking.
     */
    fun flushAll() {
        FamilyPrefs.list().forEach { pause(it.id) }
    }
}
