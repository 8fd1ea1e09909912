/*
 * Holds one non-null tokenGoogleResponse string, replaceable after construction.
 */
package com.garravan.bayyinah.events

class GetDataFromGoogle(var tokenGoogleResponse: String) {
}
