/*
 * Moves the required playlist argument in and out of a Bundle under the key "playlist". toBundle
 * stores it as a Parcelable or, failing that, as a Serializable, depending on what
 * PlaylistDataResponse implements at runtime. fromBundle reverses this and throws if the key is
 * missing, the type supports neither form, or the stored value is null.
 */
package com.garravan.bayyinah.ui.playlist.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garravan.bayyinah.model.playlist.PlaylistResponse.PlaylistDataResponse
import java.io.Serializable

data class PlaylistDetailsFragmentArgs(
    val playlist: PlaylistDataResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when the type implements both interfaces; if it implements neither, no
        // bundle is produced at all.
        if (Parcelable::class.java.isAssignableFrom(PlaylistDataResponse::class.java)) {
            result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlaylistDataResponse::class.java)) {
            result.putSerializable("playlist", this.playlist as Serializable)
        } else {
            throw UnsupportedOperationException(
                PlaylistDataResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistDetailsFragmentArgs {
            // Lets the bundle find the app's classes when it unpacks the stored object.
            bundle.classLoader = PlaylistDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("playlist")) {
                throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PlaylistDataResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                    PlaylistDataResponse::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    PlaylistDataResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The untyped get is cast to a nullable type, so a key that is present but holds
                // null reaches the explicit check below rather than failing in the cast.
                val playlist = bundle.get("playlist") as PlaylistDataResponse?
                if (playlist == null) {
                    throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
                } else {
                    return PlaylistDetailsFragmentArgs(playlist)
                }
            }
        }
    }
}
