/*
 * Keeps the outdoor and trip-flow timer state and the weekly statistics in MMKVStore. bootstrap
 * compares the stored week id with the current one and zeroes the weekly counters when a new week
 * starts; every method that writes weekly data calls it first. The timers store their running
 * seconds through the set methods. Each save method turns those seconds into whole minutes, clears
 * them, and adds one weekly trip and one total trip. Total trips and running seconds are never
 * reset by bootstrap.
 */
package com.calsano.outdoorsec.ui.outdoor

import com.calsano.outdoorsec.util.MMKVStore

import java.util.Calendar
import java.util.Locale

object OutdoorTimerRepository {
    private const val KEY_WEEK_ID = "outdoor_week_id"
    private const val KEY_OUTDOOR_CURRENT_SECONDS = "outdoor_current_seconds"
    private const val KEY_TRIP_CURRENT_SECONDS = "tripflow_current_seconds"
    private const val KEY_WEEKLY_TRIPS = "outdoor_weekly_trips"
    private const val KEY_OUTDOOR_MINUTES = "outdoor_minutes_outdoor"
    private const val KEY_TRIP_MINUTES = "outdoor_minutes_tripflow"
    private const val KEY_TOTAL_TRIPS = "outdoor_total_trips"
    private const val KEY_WEEKLY_CHECKLIST_DONE = "outdoor_weekly_checklist_done"
    private const val KEY_WEEKLY_CHECKLIST_TOTAL = "outdoor_weekly_checklist_total"
    private const val KEY_WEEKLY_HIGH_UV_COUNT = "outdoor_weekly_high_uv_count"

    /**
     * On a week change, the new id is written and the six weekly counters are set to 0, and the
     * method returns early.
     */
    fun bootstrap() {
        val persistedWeekId = MMKVStore.getString(KEY_WEEK_ID, "")
        val currentWeekId = currentWeekId()
        if (persistedWeekId != currentWeekId) {
            MMKVStore.putString(KEY_WEEK_ID, currentWeekId)
            MMKVStore.putInt(KEY_WEEKLY_TRIPS, 0)
            MMKVStore.putInt(KEY_OUTDOOR_MINUTES, 0)
            MMKVStore.putInt(KEY_TRIP_MINUTES, 0)
            MMKVStore.putInt(KEY_WEEKLY_CHECKLIST_DONE, 0)
            MMKVStore.putInt(KEY_WEEKLY_CHECKLIST_TOTAL, 0)
            MMKVStore.putInt(KEY_WEEKLY_HIGH_UV_COUNT, 0)
            return
        }
        if (persistedWeekId.isEmpty()) {
            MMKVStore.putString(KEY_WEEK_ID, currentWeekId)
        }
    }

    fun getCurrentSeconds(): Int = MMKVStore.getInt(KEY_OUTDOOR_CURRENT_SECONDS, 0)

    /**
     * Negative input is stored as 0.
     */
    fun setCurrentSeconds(sec: Int) {
        MMKVStore.putInt(KEY_OUTDOOR_CURRENT_SECONDS, sec.coerceAtLeast(0))
    }

    fun saveOutdoorCurrentRun(): Int {
        bootstrap()
        val currentSeconds = getCurrentSeconds()
        if (currentSeconds <= 0) return 0
        // Rounds up to whole minutes: 1 s and 60 s give 1, and 61 s gives 2.
        val minutesToAdd = (currentSeconds + 59) / 60
        MMKVStore.putInt(KEY_OUTDOOR_CURRENT_SECONDS, 0)
        MMKVStore.putInt(KEY_OUTDOOR_MINUTES, getOutdoorMinutes() + minutesToAdd)
        MMKVStore.putInt(KEY_WEEKLY_TRIPS, getWeeklyTrips() + 1)
        MMKVStore.putInt(KEY_TOTAL_TRIPS, getTotalTrips() + 1)
        return minutesToAdd
    }

    fun getTripCurrentSeconds(): Int = MMKVStore.getInt(KEY_TRIP_CURRENT_SECONDS, 0)

    fun setTripCurrentSeconds(sec: Int) {
        MMKVStore.putInt(KEY_TRIP_CURRENT_SECONDS, sec.coerceAtLeast(0))
    }

    fun saveTripflowCurrentRun(): Int {
        bootstrap()
        val currentSeconds = getTripCurrentSeconds()
        if (currentSeconds <= 0) return 0
        // Uses the same rounding as the outdoor run, but the minutes go to the trip-flow total;
        // both kinds of run add to the same weekly and total trip counts.
        val minutesToAdd = (currentSeconds + 59) / 60
        MMKVStore.putInt(KEY_TRIP_CURRENT_SECONDS, 0)
        MMKVStore.putInt(KEY_TRIP_MINUTES, getTripMinutes() + minutesToAdd)
        MMKVStore.putInt(KEY_WEEKLY_TRIPS, getWeeklyTrips() + 1)
        MMKVStore.putInt(KEY_TOTAL_TRIPS, getTotalTrips() + 1)
        return minutesToAdd
    }

    fun getWeeklyTrips(): Int = MMKVStore.getInt(KEY_WEEKLY_TRIPS, 0)

    fun getWeeklyMinutes(): Int = getOutdoorMinutes() + getTripMinutes()

    fun getTotalTrips(): Int = MMKVStore.getInt(KEY_TOTAL_TRIPS, 0)

    fun getOutdoorMinutes(): Int = MMKVStore.getInt(KEY_OUTDOOR_MINUTES, 0)

    fun getTripMinutes(): Int = MMKVStore.getInt(KEY_TRIP_MINUTES, 0)

    /**
     * Integer percent of all done items over all total items this week, truncated: 2 of 3 gives
     * 66, and with no total it is 0.
     */
    fun getChecklistCompletionPercent(): Int {
        val done = MMKVStore.getInt(KEY_WEEKLY_CHECKLIST_DONE, 0)
        val total = MMKVStore.getInt(KEY_WEEKLY_CHECKLIST_TOTAL, 0)
        if (total <= 0) return 0
        return done * 100 / total
    }

    fun getHighUvTrips(): Int = MMKVStore.getInt(KEY_WEEKLY_HIGH_UV_COUNT, 0)

    /**
     * Adds to running sums instead of replacing them, so calls with 1/2 and then 2/2 give 3/4,
     * shown as 75 percent; a call with a total of 0 or less is ignored.
     */
    fun recordChecklistProgress(done: Int, total: Int) {
        if (total <= 0) return
        bootstrap()
        MMKVStore.putInt(KEY_WEEKLY_CHECKLIST_DONE, MMKVStore.getInt(KEY_WEEKLY_CHECKLIST_DONE, 0) + done)
        MMKVStore.putInt(KEY_WEEKLY_CHECKLIST_TOTAL, MMKVStore.getInt(KEY_WEEKLY_CHECKLIST_TOTAL, 0) + total)
    }

    fun recordHighUvTrip() {
        bootstrap()
        MMKVStore.putInt(KEY_WEEKLY_HIGH_UV_COUNT, getHighUvTrips() + 1)
    }

    /**
     * Weeks start on Monday, and the first week must hold at least four days, as in ISO-8601.
     * weekYear is used so that days near a year boundary take the year their week belongs to. Week
     * 5 is written as W05.
     */
    private fun currentWeekId(): String {
        val weekCalendar = Calendar.getInstance(Locale.US).apply {
            firstDayOfWeek = Calendar.MONDAY
            minimalDaysInFirstWeek = 4
            timeInMillis = System.currentTimeMillis()
        }
        return String.format(
            Locale.US,
            "%04d-W%02d",
            weekCalendar.weekYear,
            weekCalendar.get(Calendar.WEEK_OF_YEAR),
        )
    }
}
