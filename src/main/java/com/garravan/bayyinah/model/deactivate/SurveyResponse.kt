/*
 * Describes one survey question as received, with its answer choices, platforms and a type string;
 * typeInt turns that string into one of four TYPE_ codes.
 */
package com.garravan.bayyinah.model.deactivate

data class SurveyResponse(
    val answers: List<String>,
    val key: Int,
    val platforms: List<String>,
    val question: String,
    val required: Boolean,
    val type: String
) {
    companion object {
        const val TYPE_DISPLAY_TEXT = 0
        const val TYPE_HEADER = 1
        const val TYPE_SELECT = 2
        const val TYPE_TEXTAREA = 3
    }

    // Maps the type string to one of the TYPE_ constants
    val typeInt: Int get() {
        // Re-evaluated on every read; any unlisted string, even one differing only in case, throws
        // IllegalArgumentException.
        return when (type) {
            "display_text" -> TYPE_DISPLAY_TEXT
            "header" -> TYPE_HEADER
            "select" -> TYPE_SELECT
            "textarea" -> TYPE_TEXTAREA
            else -> throw IllegalArgumentException("Invalid type")
        }
    }
}
