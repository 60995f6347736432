/*
 * Maps each playback speed value to its own drawable resource id. The when has no else branch, so
 * a new speed value must get an icon here before the code compiles.
 */
package de.elletec.plus.ui.common.extensions

import androidx.annotation.DrawableRes
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.ui.common.R

/**
 * The mini player's icon for a playback speed, one per speed.
 */
@DrawableRes
fun PlaybackSpeed.toMiniPlayerIcon(): Int = when (this) {
    PlaybackSpeed.SLOWEST -> R.drawable.ic_playback_speed_0_5
    PlaybackSpeed.SLOW -> R.drawable.ic_playback_speed_0_75
    PlaybackSpeed.NORMAL -> R.drawable.ic_playback_speed_1_0
    PlaybackSpeed.FAST -> R.drawable.ic_playback_speed_1_25
    PlaybackSpeed.FASTER -> R.drawable.ic_playback_speed_1_5
    PlaybackSpeed.FASTEST -> R.drawable.ic_playback_speed_2_0
}
