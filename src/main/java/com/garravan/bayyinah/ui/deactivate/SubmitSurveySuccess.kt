package com.garravan.bayyinah.ui.deactivate

/**
 * Posted when the survey for type ("delete_account" or a cancellation) was sent, or skipped.
 */
class SubmitSurveySuccess(val type: String)
