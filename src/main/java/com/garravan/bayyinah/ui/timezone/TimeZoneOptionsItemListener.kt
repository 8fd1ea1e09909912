/*
 * Wraps a click lambda so row layouts can call onClick with their time zone.
 */
package com.garravan.bayyinah.ui.timezone

import com.garravan.bayyinah.model.timezone.TimeZone

class TimeZoneOptionsItemListener(val clickListener: (timezone: TimeZone) -> Unit) {
    fun onClick(item: TimeZone) = clickListener(item)
}
