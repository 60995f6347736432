package de.elletec.plus.player.video

/**
 * UI settings the app hands to the video player; heartbeat is null when the player derives the
 * heartbeat settings from the metadata.
 */
data class UiConfig(val heartbeat: Heartbeat? = null)
