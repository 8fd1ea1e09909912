/*
 * One settings row: title, subtitle and state texts, plus toggle and options flags.
 */
package com.garravan.bayyinah.model.settings

data class Settings(
    var settingsItemTitle: String,
    var settingsItemSubTitle: String,
    var settingsItemState: String,
    var isToogle: Boolean,
    var isWithOptions: Boolean = false
)
