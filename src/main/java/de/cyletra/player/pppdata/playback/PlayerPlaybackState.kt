/*
 * Holds one paused flag, wrapped as a JVM inline value class.
 */
package de.cyletra.player.pppdata.playback

@JvmInline
value class PlayerPlaybackState(val paused: Boolean)
