/*
 * Event holding a seek's old and new millisecond positions, compared by value.
 */
package de.cyletra.vp2gen

data class SeekFinished(val oldPositionMs: Long, val newPositionMs: Long) : Event
