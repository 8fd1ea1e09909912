/*
 * Carries no connectivity state; receivers must query it themselves.
 */
package com.garravan.bayyinah.events

class OnInternetConnectivityChangedEvent
