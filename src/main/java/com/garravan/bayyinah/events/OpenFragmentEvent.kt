/*
 * Holds one immutable Fragment reference supplied at construction, never null.
 */
package com.garravan.bayyinah.events

import androidx.fragment.app.Fragment

class OpenFragmentEvent(val fragment: Fragment)
