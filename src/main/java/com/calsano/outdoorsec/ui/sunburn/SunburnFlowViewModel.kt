/*
 * Holds the sunburn flow's progress: the current step and a four-slot array of the chosen option
 * per step, where -1 means nothing is chosen yet. Callers record choices with setChoice. Before
 * advancing they check canGoNext or nextToastRes for the current step, and at the end they read
 * computeResult.
 */
package com.calsano.outdoorsec.ui.sunburn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsano.outdoorsec.R

/**
 * 晒伤处理流程 ViewModel：管理步骤与每步选项选择。
 */
class SunburnFlowViewModel : ViewModel() {

    /** 当前步骤索引 */
    private val _step = MutableLiveData(0)
    val step: LiveData<Int> = _step

    /** 每步用户选择的选项索引，-1 表示未选 */
    private val _choices = MutableLiveData(IntArray(4) { -1 })
    val choices: LiveData<IntArray> = _choices

    fun setStep(value: Int) {
        _step.value = value
    }

    /**
     * step must be 0 to 3, since any other index makes the array read throw.
     */
    fun getChoice(step: Int): Int = _choices.value?.get(step) ?: -1

    fun setChoice(step: Int, value: Int) {
        val arr = _choices.value ?: IntArray(4) { -1 }
        if (step in arr.indices) {
            arr[step] = value
            // The array is mutated in place and then set again so observers are notified. setValue
            // must be called on the main thread.
            _choices.value = arr
        }
    }

    /** 当前步是否已选选项 */
    fun canGoNext(): Boolean {
        // This is only valid while step is 0 to 3, because the result step's index would make get
        // throw.
        val current = _choices.value?.get(_step.value ?: 0) ?: -1
        return current != -1
    }

    /** 当前步未选选项时应提示的 Toast 文案资源 ID，null 表示无需提示 */
    fun nextToastRes(): Int? {
        val s = _step.value ?: return null
        val choice = _choices.value?.get(s) ?: -1
        if (choice != -1) return null
        return when (s) {
            0 -> R.string.sunburn_toast_level
            1 -> R.string.sunburn_toast_immediate
            2 -> R.string.sunburn_toast_care
            3 -> R.string.sunburn_toast_doctor
            else -> null
        }
    }

    /** 根据第一步与第四步的选择推导结果 */
    fun computeResult(): Result {
        val arr = _choices.value ?: IntArray(4) { -1 }
        val levelChoice = arr[0]
        val doctorChoice = arr[3]
        // Level choice 3 means see a doctor regardless of other answers. For example, choices
        // [1,…,0] give MODERATE, [1,…,2] give SEE_DOCTOR, and [-1,…,-1] fall through to MILD.
        if (levelChoice == 3) {
            return Result.SEE_DOCTOR
        }
        return when {
            doctorChoice == 1 || doctorChoice == 2 -> Result.SEE_DOCTOR
            levelChoice == 0 -> Result.MILD
            levelChoice == 1 -> Result.MODERATE
            levelChoice == 2 -> Result.BLISTER
            else -> Result.MILD
        }
    }

    enum class Result {
        MILD,
        MODERATE,
        BLISTER,
        SEE_DOCTOR
    }

    /** 重置流程 */
    fun reset() {
        // A new array is created rather than clearing the old one, so observers receive a fresh
        // value.
        _choices.value = IntArray(4) { -1 }
        _step.value = 0
    }
}
