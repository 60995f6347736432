/*
 * Holds the line percentages for one lyrics skeleton entry; a null second value means there is no
 * second line.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

data class LyricsSkeletonItem(
    val line1Percentage: Float,
    val line2Percentage: Float? = null
)
