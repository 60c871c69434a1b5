/*
 * Holds the state of a three-question assessment as LiveData: the current question index and an
 * array of chosen options. select() records an answer and moves to the next question. reset()
 * clears both, and computeLevel() turns the answers into a level.
 */
package com.calsano.outdoorsec.ui.assess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Three-question assessment flow; unanswered questions hold -1.
 */
class AssessFlowViewModel : ViewModel() {

    enum class Level { LEVEL_1, LEVEL_2, LEVEL_3 }

    private val _question = MutableLiveData(0)
    val question: LiveData<Int> = _question

    private val _choices = MutableLiveData(IntArray(3) { -1 })
    val choices: LiveData<IntArray> = _choices

    /**
     * A q outside 0..2 throws from the array access; -1 is returned only when no array is set.
     */
    fun getChoice(q: Int): Int = _choices.value?.get(q) ?: -1

    fun select(q: Int, c: Int) {
        if (q !in 0..2) return
        val arr = _choices.value ?: IntArray(3) { -1 }
        // The same array is changed in place and then set again so that observers are notified.
        arr[q] = c
        _choices.value = arr
        // After the third answer the index becomes 3, one past the last question.
        _question.value = (q + 1).coerceAtMost(3)
    }

    fun reset() {
        _choices.value = IntArray(3) { -1 }
        _question.value = 0
    }

    /** Sums per-answer scores: 5 or more is LEVEL_1, 3 or more LEVEL_2, else LEVEL_3. */
    fun computeLevel(): Level {
        val arr = _choices.value ?: return Level.LEVEL_3
        // Option 0 scores 2 on every question, and option 1 scores 1 on the last two. For example,
        // answers 0,1,2 give 2+1+0=3, which is LEVEL_2. Unanswered questions (-1) score 0.
        val e = if (arr[0] == 0) 2 else 0
        val y = when (arr[1]) { 0 -> 2; 1 -> 1; else -> 0 }
        val m = when (arr[2]) { 0 -> 2; 1 -> 1; else -> 0 }
        val total = e + y + m
        return when {
            total >= 5 -> Level.LEVEL_1
            total >= 3 -> Level.LEVEL_2
            else -> Level.LEVEL_3
        }
    }
}
