/*
 * Player control helpers. An enabled icon has its color filter cleared, and a disabled one gets a
 * low-emphasis tint. A media player state is mapped to the button to show.
 */
package de.elletec.plus.ui.common.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import de.elletec.plus.framework.utils.isAnyOf
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.ui.common.R

fun ImageView.setIconEnabled(isEnabled: Boolean) {
    if (isEnabled) {
        clearColorFilter()
    } else {
        this.setColorFilter(ContextCompat.getColor(this.context, R.color.onBackgroundLowEmphasis))
    }
}

fun ImageView.setIconEnabledWithImage(isEnabled: Boolean, @DrawableRes imageRes: Int) {
    setIconEnabled(isEnabled)
    setImageResource(imageRes)
}

/**
 * Paused, ended and idle players offer Play; every other state offers Pause.
 */
fun MediaPlayerState.getPlayPauseButtonState(): PlayPauseButtonState {
    return if (this.isAnyOf(
            MediaPlayerState.PAUSED,
            MediaPlayerState.ENDED,
            MediaPlayerState.IDLE
        )
    ) {
        PlayPauseButtonState.Play
    } else {
        PlayPauseButtonState.Pause
    }
}
