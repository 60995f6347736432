package de.cyletra.vp2gen.audio

import androidx.annotation.DrawableRes

/**
 * Configuration for the [AudioService] instance.
 * @param notificationChannelId channel ID for notifications
 * @param hasStopAction true, if service should provide a .Stop action
 * @param hasRewindAction true, if service should provide a .Rewind action
 * @param hasFastForwardAction true, if service should provide a .FastForward action
 * @param hasNextActionInCompactView true, if service should provide a .SkipNext action for the compact view
 * @param hasPreviousActionInCompactView true, if service should provide a .SkipPrevious action for the compact view
 * @param notificationPlayIconId resource ID for icon of .Play action in notification
 * @param notificationPauseIconId resource ID for icon of .Pause action in notification
 * @param notificationSmallIconId resource ID for small icon in notification
 * @param notificationSkipBackwardIconId resource ID for icon of .SkipBackward action in notification
 * @param notificationSkipForwardIconId resource ID for icon of .SkipForward action in notification
 * @param notificationStopIconId resource ID for icon of .Stop action in notification
 * @param notificationFastForwardIconId resource ID for icon of .FastForward action in notification
 * @param notificationRewindActionIconId resource ID for icon of .Rewind action in notification
 */
public data class AudioServiceConfig (
    val notificationChannelId: String,
    val hasStopAction: Boolean = false,
    val hasFastForwardAction: Boolean = false,
    val hasRewindAction: Boolean = false,
    val hasNextActionInCompactView: Boolean = false,
    val hasPreviousActionInCompactView: Boolean = false,
    @DrawableRes val notificationPlayIconId: Int? = null,
    @DrawableRes val notificationPauseIconId: Int? = null,
    @DrawableRes val notificationSmallIconId: Int? = null,
    @DrawableRes val notificationSkipBackwardIconId: Int? = null,
    @DrawableRes val notificationSkipForwardIconId: Int? = null,
    @DrawableRes val notificationStopIconId: Int? = null,
    @DrawableRes val notificationFastForwardIconId: Int? = null,
    @DrawableRes val notificationRewindActionIconId: Int? = null
)
