/*
 * A text line with optional duration and millisecond timing; both may be null.
 */
package de.elletec.plus.functionality.music.entities

data class SynchronizedLine(
    val duration: Int?,
    val line: String,
    val milliseconds: Int?,
)
