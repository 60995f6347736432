/*
 * Event carrying a player's string id, compared by value as a data class.
 */
package de.cyletra.vp2gen

data class PlayerStopped(val playerId: String) : Event
