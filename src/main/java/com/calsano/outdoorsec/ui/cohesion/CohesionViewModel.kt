/*
 * Exposes the active family goal as LiveData, reloaded from CohesionRepository only when refresh
 * is called on the main thread.
 */
package com.calsano.outdoorsec.ui.cohesion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CohesionViewModel : ViewModel() {
    private val _activeGoal = MutableLiveData<FamilyGoal?>()
    val activeGoal: LiveData<FamilyGoal?> = _activeGoal

    fun refresh() {
        _activeGoal.value = CohesionRepository.activeGoal()
    }
}
