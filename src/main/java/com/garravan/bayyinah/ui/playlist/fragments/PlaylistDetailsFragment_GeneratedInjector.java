/*
 * Declares the method a Dagger component implements to inject a PlaylistDetailsFragment.
 */
package com.garravan.bayyinah.ui.playlist.fragments;

public interface PlaylistDetailsFragment_GeneratedInjector {
  void injectPlaylistDetailsFragment(PlaylistDetailsFragment playlistDetailsFragment);
}
