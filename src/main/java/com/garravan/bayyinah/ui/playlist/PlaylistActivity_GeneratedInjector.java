/*
 * Declares the method a Dagger component implements to inject a PlaylistActivity.
 */
package com.garravan.bayyinah.ui.playlist;

public interface PlaylistActivity_GeneratedInjector {
  void injectPlaylistActivity(PlaylistActivity playlistActivity);
}
