/*
 * Tracks three daily check-in slots, morning, noon and night, plus a consecutive-day streak,
 * saving each to MMKVStore and exposing it as LiveData. Slot state is tied to a stored date
 * string. When that date differs from today, the slots and the today-done flag are reset, both at
 * construction and at the start of every toggle, so a view model that lives past midnight starts
 * the new day empty. The streak moves at most once per day, on the first toggle that takes the
 * selected count from zero to one.
 */
package com.calsano.outdoorsec.ui.punch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsano.outdoorsec.util.MMKVStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PunchViewModel : ViewModel() {

    private object Keys {
        const val PUNCH_DATE = "punch_date"
        const val PUNCH_MORNING = "punch_morning"
        const val PUNCH_NOON = "punch_noon"
        const val PUNCH_NIGHT = "punch_night"
        /**
         * Set once the streak has been counted for today, so unticking every slot and ticking one
         * again does not count the day twice.
         */
        const val PUNCH_TODAY_DONE = "punch_today_done"
        const val STREAK_DAYS = "streak_days"
        const val STREAK_LAST_DATE = "streak_last_date"
    }

    enum class PunchSlot { MORNING, NOON, NIGHT }

    private val _morning = MutableLiveData(false)
    val morning: LiveData<Boolean> = _morning

    private val _noon = MutableLiveData(false)
    val noon: LiveData<Boolean> = _noon

    private val _night = MutableLiveData(false)
    val night: LiveData<Boolean> = _night

    private val _streakDays = MutableLiveData(0)
    val streakDays: LiveData<Int> = _streakDays

    init {
        loadToday()
    }

    /**
     * A slot counts only when its value is exactly true; a null value counts as unticked.
     */
    val selectedCount: Int
        get() = listOfNotNull(
            _morning.value.takeIf { it == true },
            _noon.value.takeIf { it == true },
            _night.value.takeIf { it == true },
        ).size

    /**
     * Slot and streak checks compare these strings for equality, so every stored date must use
     * this same pattern.
     */
    private fun todayStr(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
    }

    /**
     * Calendar handles month and year boundaries, so the first day of a month yields the last day
     * of the previous month. The !! relies on the input being in the todayStr format.
     */
    private fun yesterdayOf(today: String): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val cal = Calendar.getInstance().apply { time = fmt.parse(today)!! }
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return fmt.format(cal.time)
    }

    private fun loadToday() {
        val today = todayStr()
        val savedDate = MMKVStore.getString(Keys.PUNCH_DATE, "")

        if (savedDate != today) {
            MMKVStore.putString(Keys.PUNCH_DATE, today)
            MMKVStore.putBoolean(Keys.PUNCH_MORNING, false)
            MMKVStore.putBoolean(Keys.PUNCH_NOON, false)
            MMKVStore.putBoolean(Keys.PUNCH_NIGHT, false)
            MMKVStore.putBoolean(Keys.PUNCH_TODAY_DONE, false)
            _morning.value = false
            _noon.value = false
            _night.value = false
        } else {
            _morning.value = MMKVStore.getBoolean(Keys.PUNCH_MORNING, false)
            _noon.value = MMKVStore.getBoolean(Keys.PUNCH_NOON, false)
            _night.value = MMKVStore.getBoolean(Keys.PUNCH_NIGHT, false)
        }
        // The streak is loaded as stored, with no check of its last date. A missed day shows the
        // old count until the next first tick recomputes it.
        _streakDays.value = MMKVStore.getInt(Keys.STREAK_DAYS, 0)
    }

    fun toggle(slot: PunchSlot) {
        val today = todayStr()
        val savedDate = MMKVStore.getString(Keys.PUNCH_DATE, "")

        // The same reset as loadToday, so a toggle after midnight does not write onto the previous
        // day's flags.
        if (savedDate != today) {
            MMKVStore.putString(Keys.PUNCH_DATE, today)
            MMKVStore.putBoolean(Keys.PUNCH_MORNING, false)
            MMKVStore.putBoolean(Keys.PUNCH_NOON, false)
            MMKVStore.putBoolean(Keys.PUNCH_NIGHT, false)
            MMKVStore.putBoolean(Keys.PUNCH_TODAY_DONE, false)
            _morning.value = false
            _noon.value = false
            _night.value = false
        }

        // Taken before the flip so the zero-to-one transition can be detected below.
        val before = selectedCount

        when (slot) {
            PunchSlot.MORNING -> {
                val next = !(_morning.value ?: false)
                _morning.value = next
                MMKVStore.putBoolean(Keys.PUNCH_MORNING, next)
            }
            PunchSlot.NOON -> {
                val next = !(_noon.value ?: false)
                _noon.value = next
                MMKVStore.putBoolean(Keys.PUNCH_NOON, next)
            }
            PunchSlot.NIGHT -> {
                val next = !(_night.value ?: false)
                _night.value = next
                MMKVStore.putBoolean(Keys.PUNCH_NIGHT, next)
            }
        }

        val after = selectedCount
        // Unticking never lowers the streak. Ticking morning (0 to 1) counts the day, and then
        // ticking noon (1 to 2) does not.
        if (before == 0 && after >= 1) {
            incrementStreak(today)
        }
    }

    /**
     * If the last counted date is yesterday the streak grows by one, say from 4 to 5. An empty or
     * older date restarts it at 1.
     */
    private fun incrementStreak(today: String) {
        val done = MMKVStore.getBoolean(Keys.PUNCH_TODAY_DONE, false)
        if (done) return

        val lastDate = MMKVStore.getString(Keys.STREAK_LAST_DATE, "")
        val currentDays = MMKVStore.getInt(Keys.STREAK_DAYS, 0)
        val newDays = when (lastDate) {
            yesterdayOf(today) -> currentDays + 1
            else -> 1
        }

        MMKVStore.putInt(Keys.STREAK_DAYS, newDays)
        // Saving today as the last date is what lets tomorrow's first tick see it as yesterday and
        // continue the streak.
        MMKVStore.putString(Keys.STREAK_LAST_DATE, today)
        MMKVStore.putBoolean(Keys.PUNCH_TODAY_DONE, true)
        _streakDays.value = newDays
    }
}
