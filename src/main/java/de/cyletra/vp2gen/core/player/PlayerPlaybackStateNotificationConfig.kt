/*
 * Holds immutable flags for which playback actions a notification offers, plus optional drawable
 * IDs for the seek icons.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.DrawableRes

/**
 * By default every flag is false and both icon IDs are null.
 */
data class PlayerPlaybackStateNotificationConfig(
    val hasNextAndPreviousActions: Boolean = false,
    val hasFastForwardAction: Boolean = false,
    val hasRewindAction: Boolean = false,
    @DrawableRes val notificationFastForwardIconId: Int? = null,
    @DrawableRes val notificationRewindActionIconId: Int? = null
)
