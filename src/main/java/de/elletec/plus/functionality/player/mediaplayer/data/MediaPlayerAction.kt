package de.elletec.plus.functionality.player.mediaplayer.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A enum class that represents different actions available in the Media Player.
 *
 * @property iconResId The resource ID of the icon associated with the action.
 * @property titleResId The resource ID of the title associated with the action.
 */
enum class MediaPlayerAction(
  @DrawableRes val iconResId: Int,
  @StringRes val titleResId: Int
) {
  /**
   * toNotificationAction sends each constant's name as the service intent action, so renaming a
   * constant changes what the service receives.
   */
  PLAY(R.drawable.ic_play, R.string.media_player_action_play),
  PAUSE(R.drawable.ic_pause, R.string.media_player_action_pause),
  STOP(R.drawable.ic_stop, R.string.media_player_action_stop),
  PREVIOUS(R.drawable.ic_skip_backward, R.string.media_player_action_previous),
  NEXT(R.drawable.ic_skip_forward, R.string.media_player_action_next),
}
