/*
 * Carries whichApiCall as free text; no set of allowed values enforced.
 */
package com.garravan.bayyinah.events

class MakeApiCallEvent(var whichApiCall: String) {
}
