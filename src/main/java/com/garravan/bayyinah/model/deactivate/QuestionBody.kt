/*
 * Pairs an answer with its question text, numeric key and optional required flag.
 */
package com.garravan.bayyinah.model.deactivate

data class QuestionBody(
    val answer: String,
    val key: Int,
    val question: String,
    var required: Boolean? = null
)
