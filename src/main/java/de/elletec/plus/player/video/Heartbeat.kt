package de.elletec.plus.player.video

/**
 * videoserviceIdentifier is null in case the value should be derived from the metadata.
 */
data class Heartbeat(val videoserviceIdentifier: String?)
