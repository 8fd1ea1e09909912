/*
 * Declares the one method an injector calls to supply an OpenLiveStreamUrlActivity's dependencies.
 */
package com.garravan.bayyinah.ui.livestream;

public interface OpenLiveStreamUrlActivity_GeneratedInjector {
  void injectOpenLiveStreamUrlActivity(OpenLiveStreamUrlActivity openLiveStreamUrlActivity);
}
