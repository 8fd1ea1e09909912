/*
 * Declares the method a Dagger component implements to inject a PlaylistFragment.
 */
package com.garravan.bayyinah.ui.playlist.fragments;

public interface PlaylistFragment_GeneratedInjector {
  void injectPlaylistFragment(PlaylistFragment playlistFragment);
}
