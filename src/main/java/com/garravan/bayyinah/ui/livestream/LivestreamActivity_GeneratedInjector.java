/*
 * Declares the one method an injector calls to supply a LivestreamActivity's dependencies.
 */
package com.garravan.bayyinah.ui.livestream;

public interface LivestreamActivity_GeneratedInjector {
  void injectLivestreamActivity(LivestreamActivity livestreamActivity);
}
