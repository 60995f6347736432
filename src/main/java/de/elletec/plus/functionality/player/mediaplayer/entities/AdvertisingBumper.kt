/*
 * Pairs a non-null URL string with a force-play flag.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class AdvertisingBumper(
    val url: String,
    val forcePlay: Boolean
)
