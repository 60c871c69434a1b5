/*
 * Keeps which of the four medication options is selected and exposes it as LiveData, which starts
 * at index 0.
 */
package com.calsano.outdoorsec.ui.medication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MedicationTipsViewModel : ViewModel() {
    companion object {
        val labels = arrayOf("未在使用光敏药物", "正在服用抗生素类", "使用维 A 类外用", "利尿剂或其他光敏药")
        /**
         * tips[i] pairs with labels[i] by index, so both arrays need the same length and order.
         */
        val tips = arrayOf(
            "按常规防晒即可",
            "尽量避开 10:00-16:00 户外",
            "晚间使用，白天加强物理遮挡",
            "出门前确认遮阳与补涂间隔缩短"
        )
    }

    private val _selected = MutableLiveData(0)
    val selected: LiveData<Int> = _selected

    fun setSelected(index: Int) {
        // Indices outside labels are ignored and the previous selection stays.
        if (index in labels.indices) _selected.value = index
    }
}
