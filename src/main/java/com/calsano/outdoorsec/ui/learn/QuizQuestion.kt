/*
 * Holds one multiple-choice item; correctIndex points zero-based into options.
 */
package com.calsano.outdoorsec.ui.learn

data class QuizQuestion(
    val id: Int,
    val prompt: String,
    val options: List<String>,
    val correctIndex: Int,
    val explanation: String
)
