/*
 * Event naming a player by its string id, shaped like PlayerStopped.
 */
package de.cyletra.vp2gen

data class VideoChanged(val playerId: String) : Event
