/*
 * Tracks a weekly outdoor-minutes goal. The chosen target is kept as an index into TARGETS and
 * persisted with MMKVStore. Completed minutes come from OutdoorTimerRepository, which is
 * bootstrapped before each read.
 */
package com.calsano.outdoorsec.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.util.MMKVStore

class WeeklyGoalViewModel : ViewModel() {

    companion object {
        val TARGETS = intArrayOf(60, 120, 240, 360)
        /**
         * This key stores the TARGETS index, not a minute count.
         */
        private const val KEY_TARGET_INDEX = "weekly_goal_target_minutes"
    }

    private val _target = MutableLiveData(0)
    val target: LiveData<Int> = _target

    private val _completed = MutableLiveData(0)
    val completed: LiveData<Int> = _completed

    init {
        OutdoorTimerRepository.bootstrap()
        // Clamping keeps a stored value outside 0..3 from breaking targetMinutes(). For example, a
        // stored 7 becomes 3, which is 360 minutes.
        _target.value = MMKVStore.getInt(KEY_TARGET_INDEX, 0).coerceIn(0, TARGETS.lastIndex)
        _completed.value = OutdoorTimerRepository.getWeeklyMinutes()
    }

    fun setTarget(idx: Int) {
        if (idx in TARGETS.indices) {
            _target.value = idx
            MMKVStore.putInt(KEY_TARGET_INDEX, idx)
        }
    }

    fun refreshCompleted() {
        OutdoorTimerRepository.bootstrap()
        _completed.value = OutdoorTimerRepository.getWeeklyMinutes()
    }

    /**
     * Maps the stored index to minutes, so index 2 gives 240.
     */
    fun targetMinutes(): Int = TARGETS[_target.value ?: 0]
}
