/*
 * One sprite-sheet tile shown between startTime and endTime, in milliseconds.
 */
package de.cyletra.vp2gen.webvtt

data class PlayerThumbnail(
    val startTime: Long,
    val endTime: Long,
    var link: String,
    var xPosition: Int,
    var yPosition: Int,
    var width: Int,
    var height: Int
)
