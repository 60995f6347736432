/*
 * Pairs each player button state with its icon and label resources, so both always change
 * together.
 */
package de.elletec.plus.ui.common.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.elletec.plus.ui.common.R

sealed class PlayPauseButtonState(
    @DrawableRes val iconId: Int,
    @StringRes val textId: Int
) {
    object Play : PlayPauseButtonState(R.drawable.ic_play, R.string.play)
    object Pause : PlayPauseButtonState(R.drawable.ic_pause, R.string.pause)
}
