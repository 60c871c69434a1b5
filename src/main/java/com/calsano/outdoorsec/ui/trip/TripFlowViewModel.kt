/*
 * Drives a four-step trip protection flow (scene, checklist, timer, skin state) as LiveData that
 * the step screens observe and change through the public setters. A main-thread Handler re-posts
 * one Runnable each second to grow the timer and copies each value into OutdoorTimerRepository.
 * Start, pause and reset each remove that Runnable first, so only one tick chain runs. canGoNext
 * and nextToastRes read the same step-specific state to gate the bottom button. saveToWeekly ends
 * a run: it pushes totals and a ProtectionRecord to the repositories, then resets the timer.
 */
package com.calsano.outdoorsec.ui.trip

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsano.outdoorsec.R
import com.calsano.outdoorsec.ui.outdoor.OutdoorTimerRepository
import com.calsano.outdoorsec.ui.profile.ProtectionRecord
import com.calsano.outdoorsec.ui.profile.ProtectionRecordRepository
import java.util.UUID

class TripFlowViewModel : ViewModel() {

    // 防护步骤：0=选场景 1=清单 2=计时 3=皮肤状态
    private val _step = MutableLiveData(0)
    val step: LiveData<Int> = _step

    // 户外场景：1=日常通勤 2=户外露营 3=徒步登山 4=自驾出游 5=海边游玩
    private val _scene = MutableLiveData(SCENE_COMMUTE)
    val scene: LiveData<Int> = _scene

    // UV 指数，目前固定为 5
    val uvValue: Int = 5

    // 出门前四件套：初始全部未勾选
    private val _checklist = MutableLiveData(BooleanArray(4))
    val checklist: LiveData<BooleanArray> = _checklist

    // 计时相关状态
    private val _timerStarted = MutableLiveData(false)
    val timerStarted: LiveData<Boolean> = _timerStarted
    private val _timerRunning = MutableLiveData(false)
    val timerRunning: LiveData<Boolean> = _timerRunning
    private val _timerSeconds = MutableLiveData(0)
    val timerSeconds: LiveData<Int> = _timerSeconds

    // 皮肤状态，取值见 SKIN_* 常量
    private val _skinStatus = MutableLiveData(SKIN_NONE)
    val skinStatus: LiveData<Int> = _skinStatus

    /**
     * Bound to the main looper, so the Runnable can call LiveData setValue directly; setValue
     * throws when called off the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself: each run adds one second (for example 59 becomes 60) and posts itself
     * again 1000 ms later, until removeCallbacks stops it.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            val sec = (_timerSeconds.value ?: 0) + 1
            _timerSeconds.value = sec
            OutdoorTimerRepository.setTripCurrentSeconds(sec)
            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Runs once per ViewModel instance, before any timer value is written to the repository.
     */
    init {
        OutdoorTimerRepository.bootstrap()
    }

    fun setStep(step: Int) { _step.value = step }

    // ---- 场景选择 ----
    fun selectScene(sceneId: Int) { _scene.value = sceneId }

    // ---- 出门前清单：index 0..3 ----
    fun toggleChecklist(index: Int) {
        // The array is flipped in place and then set again as the same reference, and setValue
        // still notifies observers. An index outside 0..3 is ignored and emits nothing.
        val arr = _checklist.value ?: BooleanArray(4)
        if (index in arr.indices) {
            arr[index] = !arr[index]
            _checklist.value = arr
        }
    }

    fun getChecklistCount(): Int {
        val arr = _checklist.value ?: return 0
        return arr.count { it }
    }

    // ==== 计时相关 ====
    fun toggleTimer() {
        if (_timerRunning.value == true) {
            pauseTimer()
        } else {
            startOrResumeTimer()
        }
    }

    /**
     * removeCallbacks comes first so that a repeated start cannot run two chains, which would add
     * two seconds per real second. The first tick lands one second after the tap, not at once.
     */
    private fun startOrResumeTimer() {
        _timerStarted.value = true
        _timerRunning.value = true
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, 1000L)
    }

    private fun pauseTimer() {
        _timerRunning.value = false
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * Also zeroes the repository's current seconds, so the repository does not keep the last tick
     * value.
     */
    fun resetTimer() {
        handler.removeCallbacks(tickRunnable)
        _timerRunning.value = false
        _timerStarted.value = false
        _timerSeconds.value = 0
        OutdoorTimerRepository.setTripCurrentSeconds(0)
    }

    // 点击完成时，把当前计时保存到本周统计，并记录一条防护记录
    fun saveToWeekly() {
        val secondsValue = _timerSeconds.value ?: 0
        // Minutes round up: 61 s gives (61+59)/60 = 2, 60 s gives 1, and 0 s stays 0 rather than
        // becoming a minute.
        val minutes = if (secondsValue > 0) (secondsValue + 59) / 60 else 0
        val sceneId = _scene.value ?: SCENE_COMMUTE

        // 先保存当前计时会话到周统计
        OutdoorTimerRepository.setTripCurrentSeconds(secondsValue)
        OutdoorTimerRepository.saveTripflowCurrentRun()
        // Checklist progress is reported against a fixed total of 4, which is the size of the
        // array created for the field.
        OutdoorTimerRepository.recordChecklistProgress(getChecklistCount(), 4)
        // 额外根据场景累计高紫外场景次数（露营/徒步/海边）
        if (isHighUvScene(sceneId)) {
            OutdoorTimerRepository.recordHighUvTrip()
        }

        // 记录一条防护记录
        ProtectionRecordRepository.add(
            ProtectionRecord(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                "trip",
                sceneLabel(sceneId),
                minutes,
                uvValue,
                getChecklistCount(),
                4
            )
        )

        // 清空计时状态
        resetTimer()
    }

    /**
     * An unknown id falls back to a generic label instead of failing, so the record still gets a
     * scene text.
     */
    private fun sceneLabel(sceneId: Int): String {
        return when (sceneId) {
            SCENE_COMMUTE -> "日常通勤"
            SCENE_CAMPING -> "户外露营"
            SCENE_HIKE -> "徒步登山"
            SCENE_DRIVE -> "自驾出游"
            SCENE_BEACH -> "海边游玩"
            else -> "户外运动"
        }
    }

    // 实时获取当前已户外分钟数（向上取整）
    fun getOutdoorMinutes(): Int {
        // Uses the same round-up as saveToWeekly; coerceAtLeast keeps a negative count from
        // producing a negative result.
        val secondsValue = (_timerSeconds.value ?: 0).coerceAtLeast(0)
        return if (secondsValue > 0) (secondsValue + 59) / 60 else 0
    }

    fun selectSkin(state: Int) {
        _skinStatus.value = state
    }

    // ---- 底部“下一步”逻辑 ----
    fun canGoNext(): Boolean {
        // Step 2 only needs the timer to have started, so a paused timer still passes. Steps 0 and
        // 3 compare against -1 only, so the defaults (scene 1, skin 0) already pass.
        val s = _step.value ?: 0
        return when (s) {
            0 -> (_scene.value ?: -1) != -1
            1 -> {
                val arr = _checklist.value ?: return false
                arr.all { it } // 4 项全部勾选
            }
            2 -> _timerStarted.value ?: false
            3 -> (_skinStatus.value ?: -1) != -1
            else -> false
        }
    }

    // 根据当前条件返回需要提示的 Toast 文案资源 id；如果已经可以进入下一步，则返回 null
    fun nextToastRes(): Int? {
        // Mirrors canGoNext for steps 0 to 3: it returns null exactly when canGoNext is true, and
        // otherwise the string for the missing input. For example, step 1 with three of four items
        // checked yields trip_toast_need_checklist.
        val s = _step.value ?: 0
        return when (s) {
            0 -> if ((_scene.value ?: -1) == -1) R.string.trip_toast_need_scene else null
            1 -> if (_checklist.value?.all { it } == true) null else R.string.trip_toast_need_checklist
            2 -> if (_timerStarted.value != true) R.string.trip_toast_need_timer else null
            3 -> if ((_skinStatus.value ?: -1) == -1) R.string.trip_toast_need_skin else null
            else -> null
        }
    }

    /**
     * Stops the tick chain, which the main-looper Handler would otherwise keep posting after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacks(tickRunnable)
    }

    private fun isHighUvScene(sceneId: Int): Boolean {
        return when (sceneId) {
            SCENE_CAMPING, SCENE_HIKE, SCENE_BEACH -> true
            else -> false
        }
    }

    /**
     * Scene ids follow the scene fragment's chip order, so list index plus one equals the id. A
     * skin value of 0 means none is chosen.
     */
    companion object {
        // 场景枚举：1..5
        const val SCENE_COMMUTE = 1
        const val SCENE_CAMPING = 2
        const val SCENE_HIKE = 3
        const val SCENE_DRIVE = 4
        const val SCENE_BEACH = 5

        // 皮肤状态
        const val SKIN_NONE = 0
        const val SKIN_RED = 1
        const val SKIN_SUNBURN = 2
        const val SKIN_PEEL = 3
    }
}
