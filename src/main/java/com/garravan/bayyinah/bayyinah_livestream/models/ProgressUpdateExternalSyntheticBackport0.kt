/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.garravan.bayyinah.bayyinah_livestream.models

class ProgressUpdateExternalSyntheticBackport0 {
}
