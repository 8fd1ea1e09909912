/*
 * Handles a chosen settings position by opening a quality dialog on the IVS player. The dialog
 * preselects "Auto" in auto mode, otherwise the current quality name. Choosing "Auto" turns auto
 * mode on. Any other choice turns it off and applies the quality with that name.
 */
package com.garravan.bayyinah.bayyinah_livestream

import com.amazonaws.ivs.player.MediaPlayer
import com.garravan.bayyinah.bayyinah_player.ui.PlayerSettingsUtils
import com.garravan.bayyinah.bayyinah_player.utils.PlayerSettings

class VideoQualityPositionListener(
    private val ivsPlayer: MediaPlayer?,
    private val fragment: LiveStreamFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {

        // The position is reset to 0 just before the check below, so only position 0 opens the
        // dialog.
        PlayerSettingsUtils.PlayerSettingsType.VIDEO_QUALITY.position = 0

        if (position == PlayerSettingsUtils.PlayerSettingsType.VIDEO_QUALITY.position) {
            PlayerSettings().createForType(
                null,
                PlayerSettingsUtils.PlayerSettingsType.VIDEO_QUALITY,
                true,
                if (ivsPlayer?.isAutoQualityMode == true) {
                    "Auto"
                } else {
                    ivsPlayer?.quality?.name
                }
            ) { selection ->
                selection?.let {
                    if (it == "Auto") {
                        ivsPlayer?.isAutoQualityMode = true
                    } else {
                        ivsPlayer?.isAutoQualityMode = false
                        // If no quality has that name, auto mode stays off and the current quality
                        // is left unchanged.
                        val desiredQuality = ivsPlayer?.qualities?.find { q ->
                            q.name == it
                        }
                        desiredQuality?.let { q ->
                            ivsPlayer?.quality = q
                        }
                    }
                }
            }.show(fragment.childFragmentManager, null)
        }
    }
}
