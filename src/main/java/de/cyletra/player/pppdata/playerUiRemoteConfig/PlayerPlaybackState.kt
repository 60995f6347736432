/*
 * An inline wrapper around one flag, where true means playback is paused.
 */
package de.cyletra.player.pppdata.playerUiRemoteConfig

@JvmInline
value class PlayerPlaybackState(val paused: Boolean)
