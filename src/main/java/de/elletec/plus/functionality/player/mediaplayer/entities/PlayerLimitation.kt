/*
 * Sealed set of playback limits whose only case is ConcurrentStreamLimitReached.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

sealed interface PlayerLimitation {
  object ConcurrentStreamLimitReached : PlayerLimitation
}
