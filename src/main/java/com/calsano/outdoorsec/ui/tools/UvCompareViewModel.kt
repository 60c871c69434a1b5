/*
 * Compares the UV levels of two of five fixed day periods. setA and setB keep both picks in range
 * and distinct from each other. compare() reads the picks and publishes a CompareResult with both
 * levels, the lower-UV period as the suggestion, and a summary. result stays null until compare()
 * first runs.
 */
package com.calsano.outdoorsec.ui.tools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UvCompareViewModel : ViewModel() {

    data class Period(val label: String, val uv: Int)

    data class CompareResult(
        val aIdx: Int,
        val bIdx: Int,
        val aLabel: String,
        val bLabel: String,
        val aUv: Int,
        val bUv: Int,
        val highFirst: Boolean,
        val aLevel: String,
        val bLevel: String,
        val priorityLabel: String,
        val summary: String
    )

    companion object {
        val PERIODS = arrayOf(
            Period("清晨 6-9", 5),
            Period("上午 9-12", 7),
            Period("午后 12-15", 9),
            Period("傍晚 15-18", 7),
            Period("夜间", 4)
        )

        /**
         * Bands are 0–3 low, 4–5 medium, 6–7 high and above 7 very high. For example, the
         * afternoon period's 9 falls in the last band.
         */
        fun levelOf(uv: Int): String = when {
            uv <= 3 -> "低"
            uv <= 5 -> "中等"
            uv <= 7 -> "高"
            else -> "极高"
        }
    }

    private val _aIdx = MutableLiveData(0)
    val aIdx: LiveData<Int> = _aIdx

    private val _bIdx = MutableLiveData(1)
    val bIdx: LiveData<Int> = _bIdx

    private val _result = MutableLiveData<CompareResult?>(null)
    val result: LiveData<CompareResult?> = _result

    fun setA(idx: Int) {
        if (idx !in PERIODS.indices) return
        // Refuses the period B already holds, so the two picks never coincide. If B is null, the
        // -1 fallback matches no valid index.
        if (idx == (_bIdx.value ?: -1)) return
        _aIdx.value = idx
    }

    fun setB(idx: Int) {
        if (idx !in PERIODS.indices) return
        if (idx == (_aIdx.value ?: -1)) return
        _bIdx.value = idx
    }

    fun compare() {
        val a = _aIdx.value ?: 0
        val b = _bIdx.value ?: 1
        val aP = PERIODS[a]
        val bP = PERIODS[b]
        val diff = Math.abs(aP.uv - bP.uv)
        // On equal UV, highFirst is true and lowerP is A. For example, 上午 7 against 傍晚 7 gives
        // diff 0, the "close" summary, and priority on 上午.
        val highFirst = aP.uv >= bP.uv
        val lowerP = if (aP.uv <= bP.uv) aP else bP
        // For example, 清晨 5 against 午后 9 gives diff 4, which exceeds 1, so the summary recommends
        // 清晨.
        val summary = if (diff <= 1) "两个时段 UV 接近，均需标准防晒措施" else "${lowerP.label} UV 更低，更适合户外安排"
        _result.value = CompareResult(
            a, b, aP.label, bP.label, aP.uv, bP.uv, highFirst,
            levelOf(aP.uv), levelOf(bP.uv),
            "建议优先：${lowerP.label}",
            summary
        )
    }
}
