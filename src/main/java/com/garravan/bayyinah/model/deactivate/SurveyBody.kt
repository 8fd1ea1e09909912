/*
 * Collects QuestionBody entries in a mutable list that starts empty.
 */
package com.garravan.bayyinah.model.deactivate

data class SurveyBody(
    val questions: MutableList<QuestionBody> = mutableListOf()
)
