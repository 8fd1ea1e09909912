/*
 * Builds the starting label and icon arrays for the player settings list, one set for the full
 * menu and one holding only the quality entry. Each builder lists its items and writes each item's
 * position into its enum constant. It then fills two same-sized arrays by that position, so the
 * enum constants carry the layout of whichever menu was built last.
 */
package com.garravan.bayyinah.bayyinah_player.ui

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.garravan.bayyinah.R

object PlayerSettingsUtils {
    /**
     * Single-entry menu: it sets VIDEO_QUALITY.position to 0, which stays in effect for any later
     * reader of that constant until getInitialAdapterData sets it back to 2.
     */
    fun getInitialIvsAdapterData(context: Context): Pair<Array<String?>, Array<Drawable?>> {
        return listOf(
            PlayerSettingItem(
                context.getString(R.string.quality_selection_title),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.exo_styled_controls_settings
                ),
                PlayerSettingsType.VIDEO_QUALITY.apply { position = 0 }
            )
        ).let { ssItems ->
            val texts = Array<String?>(ssItems.size) { null }
            val drawables = Array<Drawable?>(ssItems.size) { null }
            ssItems.forEach {
                texts[it.type.position] = it.text
                drawables[it.type.position] = it.icon
            }
            Pair(texts, drawables)
        }
    }

    fun getInitialAdapterData(context: Context): Pair<Array<String?>, Array<Drawable?>> {
        return listOf(
            PlayerSettingItem(
                context.getString(R.string.exo_controls_playback_speed),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.exo_styled_controls_speed
                ),
                PlayerSettingsType.PLAYBACK_SPEED.apply { position = 0 }
            ),
            PlayerSettingItem(
                context.getString(R.string.track_selection_title_text),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.exo_styled_controls_subtitle_on
                ),
                PlayerSettingsType.SUBTITLE_SELECTION.apply { position = 1 }
            ),
            PlayerSettingItem(
                context.getString(R.string.quality_selection_title),
                ContextCompat.getDrawable(
                    context,
                    R.drawable.exo_styled_controls_settings
                ),
                PlayerSettingsType.VIDEO_QUALITY.apply { position = 2 }
            )
        ).let { ssItems ->
            val texts = Array<String?>(ssItems.size) { null }
            val drawables = Array<Drawable?>(ssItems.size) { null }
            ssItems.forEach {
                // Slots follow each type's position, not list order; with three items at positions
                // 0, 1 and 2 every slot is filled once, and a position of 3 or more would throw.
                texts[it.type.position] = it.text
                drawables[it.type.position] = it.icon
            }
            Pair(texts, drawables)
        }
    }

    data class PlayerSettingItem(
        var text: String?,
        var icon: Drawable?,
        var type: PlayerSettingsType
    )

    /**
     * Positions are mutable on the shared enum constants, so the declared values only hold until a
     * builder above overwrites them.
     */
    enum class PlayerSettingsType(var position: Int) {
        PLAYBACK_SPEED(0),
        SUBTITLE_SELECTION(1),
        VIDEO_QUALITY(2)
    }
}
