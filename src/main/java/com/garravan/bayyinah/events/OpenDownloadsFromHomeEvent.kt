/*
 * Empty marker, separate type from OpenDownloadsEvent though equally field-less.
 */
package com.garravan.bayyinah.events

class OpenDownloadsFromHomeEvent
