/*
 * Download deletion options, where value holds the display label and uniqueName returns the
 * constant's name.
 */
package com.garravan.bayyinah.adapters.settings

enum class DownloadsDeleteState(var value:String){
    NEVER("Never"),SEVEN_DAYS("After 7 Days"),THIRTY_DAYS("After 30 Days");
    val uniqueName
        get() = name
}
