/*
 * Drives one pass through the quiz as LiveData. The screen calls select to answer the current
 * question, then next to advance. Passing the last answered question flips the stage to RESULT.
 * Index, selection and score are shared state changed only by these three methods, and restart
 * resets all of them.
 */
package com.calsano.outdoorsec.ui.learn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QuizViewModel : ViewModel() {

    enum class Stage { PLAYING, RESULT }

    val questions = QuizRepository.questions

    private val _stage = MutableLiveData(Stage.PLAYING)
    val stage: LiveData<Stage> = _stage

    private val _index = MutableLiveData(0)
    val index: LiveData<Int> = _index

    private val _selected = MutableLiveData<Int?>(null)
    val selected: LiveData<Int?> = _selected

    private val _score = MutableLiveData(0)
    val score: LiveData<Int> = _score

    fun select(optionIdx: Int) {
        // Only the first answer per question counts, so repeated taps cannot raise the score.
        if (_selected.value != null) return
        val current = _index.value ?: return
        // Fixed range matching the three options each repository question has.
        if (optionIdx !in 0..2) return
        _selected.value = optionIdx
        if (optionIdx == questions[current].correctIndex) {
            _score.value = (_score.value ?: 0) + 1
        }
    }

    fun next() {
        // Advancing requires an answer first.
        if (_selected.value == null) return
        val current = _index.value ?: return
        // With five questions lastIndex is 4, so next after answering index 4 sets RESULT while
        // index and selection stay as they are.
        if (current >= questions.lastIndex) {
            _stage.value = Stage.RESULT
            return
        }
        _index.value = current + 1
        _selected.value = null
    }

    fun restart() {
        _index.value = 0
        _selected.value = null
        _score.value = 0
        _stage.value = Stage.PLAYING
    }
}
