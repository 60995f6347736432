/*
 * Event carrying a width and height pair, compared by value as a data class.
 */
package de.cyletra.vp2gen

data class TrackKill(val width: Int, val height: Int) : Event
