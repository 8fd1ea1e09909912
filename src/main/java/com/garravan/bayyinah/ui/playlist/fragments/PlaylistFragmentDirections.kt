/*
 * Builds the navigation action from the playlist list to its details screen, carrying a single
 * playlist. The companion factory is the only way to create the action. The private data class
 * pairs the destination's action id with an arguments Bundle that is rebuilt on each read.
 */
package com.garravan.bayyinah.ui.playlist.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import java.io.Serializable

class PlaylistFragmentDirections private constructor() {
  private data class ActionPlaylistFragmentToPlaylistDetailsFragment(
    val playlist: PlaylistResponse.PlaylistDataResponse
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_playlistFragment_to_playlistDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. If it implements neither, reading arguments throws during navigation. Either
        // way the value is stored under the key "playlist".
        if (Parcelable::class.java.isAssignableFrom(PlaylistResponse.PlaylistDataResponse::class.java)) {
          result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistResponse.PlaylistDataResponse::class.java)) {
          result.putSerializable("playlist", this.playlist as Serializable)
        } else {
          throw UnsupportedOperationException(PlaylistResponse.PlaylistDataResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionPlaylistFragmentToPlaylistDetailsFragment(playlist: PlaylistResponse.PlaylistDataResponse): NavDirections =
        ActionPlaylistFragmentToPlaylistDetailsFragment(playlist)
  }
}
