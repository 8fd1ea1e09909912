/*
 * Carries a url and filename, both non-null and mutable strings.
 */
package com.garravan.bayyinah.events

class DownloadDocumentEvent(var url: String, var filename: String) {
}
