/*
 * Wraps one mutable downloadType string; no validation of its value.
 */
package com.garravan.bayyinah.events

class DownloadTypeEvent(var downloadType: String) {
}
