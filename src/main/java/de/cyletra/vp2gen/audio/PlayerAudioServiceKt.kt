/*
 * Maps audio service settings onto the notification config that the player controller takes.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.core.player.PlayerPlaybackStateNotificationConfig

internal fun AudioServiceConfig.toPlaybackStateConfig(): PlayerPlaybackStateNotificationConfig =
    PlayerPlaybackStateNotificationConfig(
        hasNextActionInCompactView || hasPreviousActionInCompactView,
        hasFastForwardAction,
        hasRewindAction,
        notificationFastForwardIconId,
        notificationRewindActionIconId,
    )
