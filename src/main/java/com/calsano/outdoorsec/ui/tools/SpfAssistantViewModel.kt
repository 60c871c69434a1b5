/*
 * Holds the sunscreen assistant's two user choices, the activity scenario and the outdoor hours,
 * as LiveData. The companion's fixed display texts are picked using those values.
 */
package com.calsano.outdoorsec.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SpfAssistantViewModel : ViewModel() {
    // scenario: 0 = 一般活动, 1 = 易出汗/游泳
    private val _scenario = MutableLiveData(0)
    val scenario: LiveData<Int> = _scenario

    // hours: 1..4
    private val _hours = MutableLiveData(1)
    val hours: LiveData<Int> = _hours

    /**
     * Any current value other than 0, including null, becomes 0, so the scenario only ever holds 0
     * or 1 and can index scenarioLabels, scenarioSubs and subTexts.
     */
    fun toggleScenario() {
        _scenario.value = if (_scenario.value == 0) 1 else 0
    }

    fun setHours(value: Int) {
        if (value in 1..4) _hours.value = value
    }

    companion object {
        val scenarioLabels = arrayOf("一般活动", "易出汗/游泳")
        val scenarioSubs = arrayOf("一般活动 · 时长", "易出汗/游泳 · 时长")
        const val MAIN = "推荐 SPF 50+"
        const val ONE_HOUR_TIP = "面部约 1ml，暴露部位约 15ml，出门前 15 分钟涂抹"
        val subTexts = arrayOf(
            "当前 UV 5，建议 SPF 50+，偏白肌肤加强防护",
            "当前 UV 5，建议 SPF 50+，偏白肌肤加强防护，易出汗场景选防水型"
        )

        /**
         * Zero or one hour gives the fixed application tip. For example, tipFor(3) instead gives
         * the reapply-every-120-minutes text with 3 filled in.
         */
        fun tipFor(hours: Int) = if (hours <= 1) ONE_HOUR_TIP else "预计户外 ${hours} 小时，每 120 分钟补涂一次"
    }
}
