package com.calsano.outdoorsec.ui.scene

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the user's current scene selection, planning duration, and checklist progress. */
class SceneSelectViewModel : ViewModel() {

    private val _sceneKey = MutableLiveData(SceneCatalog.DEFAULT_KEY)
    val sceneKey: LiveData<String> = _sceneKey

    /** Planning duration in minutes. */
    private val _minutes = MutableLiveData(30)
    val minutes: LiveData<Int> = _minutes

    /** Indices of checklist items the user has ticked off. */
    private val _checked = MutableLiveData<Set<Int>>(emptySet())
    val checked: LiveData<Set<Int>> = _checked

    fun getCurrentScene(): SceneCatalog.Scene = SceneCatalog.byKey(_sceneKey.value ?: SceneCatalog.DEFAULT_KEY)

    fun getCurrentChecklistSize(): Int = getCurrentScene().checklist.size

    fun selectScene(key: String) {
        // Reselecting the same scene returns here, so its ticked items are kept.
        if (_sceneKey.value == key) return
        _sceneKey.value = key
        // Reset checklist progress when switching scenes.
        _checked.value = emptySet()
    }

    fun selectMinutes(min: Int) {
        _minutes.value = min
    }

    fun toggleCheck(index: Int) {
        val next = (_checked.value ?: emptySet()).toMutableSet()
        // A failed add means the index was already present, so it is removed instead. The index is
        // not checked against the checklist size.
        if (!next.add(index)) next.remove(index)
        _checked.value = next
    }
}
