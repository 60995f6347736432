/*
 * Holds the fallback key under which playback speed is stored when no profile is selected.
 */
@file:JvmName("SetPlaybackSpeedUseCaseKt")

package de.elletec.plus.functionality.player.mediaplayer

internal const val NO_PLAYER_PROFILE_ID = "noProfile"
