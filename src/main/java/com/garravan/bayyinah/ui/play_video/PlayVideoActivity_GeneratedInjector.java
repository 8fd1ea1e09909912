/*
 * Declares the method a Dagger component implements to inject a PlayVideoActivity.
 */
package com.garravan.bayyinah.ui.play_video;

public interface PlayVideoActivity_GeneratedInjector {
  void injectPlayVideoActivity(PlayVideoActivity playVideoActivity);
}
