/*
 * Drives the outdoor timer screen: a main-thread Handler ticks once per second, increments seconds
 * and persists them through OutdoorTimerRepository, so a new instance resumes the stored count.
 * toggle starts or pauses the ticks. save stops them, banks the run as minutes, logs a
 * ProtectionRecord and refreshes the weekly trips and minutes. running and started begin as false
 * in each new instance, even when seconds are restored.
 */
package com.calsano.outdoorsec.ui.outdoor

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calsano.outdoorsec.ui.profile.ProtectionRecord
import com.calsano.outdoorsec.ui.profile.ProtectionRecordRepository

import java.util.Locale
import java.util.UUID

class OutdoorTimerViewModel : ViewModel() {

    private val _seconds = MutableLiveData(0)
    val seconds: LiveData<Int> = _seconds

    private val _running = MutableLiveData(false)
    val running: LiveData<Boolean> = _running

    private val _started = MutableLiveData(false)
    val started: LiveData<Boolean> = _started

    private val _weeklyTrips = MutableLiveData(0)
    val weeklyTrips: LiveData<Int> = _weeklyTrips

    private val _weeklyMinutes = MutableLiveData(0)
    val weeklyMinutes: LiveData<Int> = _weeklyMinutes

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick reschedules itself, so ticking continues until removeCallbacks is called.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            val next = (_seconds.value ?: 0) + 1
            _seconds.value = next
            OutdoorTimerRepository.setCurrentSeconds(next)
            handler.postDelayed(this, 1000L)
        }
    }

    init {
        OutdoorTimerRepository.bootstrap()
        _seconds.value = OutdoorTimerRepository.getCurrentSeconds()
        refreshStats()
    }

    fun refreshStats() {
        OutdoorTimerRepository.bootstrap()
        _weeklyTrips.value = OutdoorTimerRepository.getWeeklyTrips()
        _weeklyMinutes.value = OutdoorTimerRepository.getWeeklyMinutes()
        _seconds.value = OutdoorTimerRepository.getCurrentSeconds()
    }

    fun toggle() {
        if (_running.value == true) {
            _running.value = false
            handler.removeCallbacks(tickRunnable)
        } else {
            _started.value = true
            _running.value = true
            // Clearing any pending tick before posting keeps at most one tick queued.
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000L)
        }
    }

    fun save() {
        // Ticking stops before the repository clears the seconds, so a pending tick cannot write
        // the old count back afterwards.
        if (_running.value == true) {
            _running.value = false
            handler.removeCallbacks(tickRunnable)
        }
        val minutesToAdd = OutdoorTimerRepository.saveOutdoorCurrentRun()
        // minutesToAdd is the rounded-up run length; for example, 90 s stored gives 2 minutes in
        // the record.
        ProtectionRecordRepository.add(
            ProtectionRecord(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                "outdoor",
                "户外计时",
                minutesToAdd,
                0,
                0,
                0,
            ),
        )
        _seconds.value = OutdoorTimerRepository.getCurrentSeconds()
        _started.value = false
        _running.value = false
        refreshStats()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops ticking so the Handler does not keep running this ViewModel's runnable after it is
        // cleared.
        handler.removeCallbacks(tickRunnable)
    }

    companion object {
        /**
         * Hours appear only from one hour upward: 125 gives 02:05, and 3725 gives 01:02:05.
         */
        fun formatSeconds(total: Int): String {
            val h = total / 3600
            val m = (total % 3600) / 60
            val s = total % 60
            return if (h > 0) {
                String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
            } else {
                String.format(Locale.US, "%02d:%02d", m, s)
            }
        }
    }
}
