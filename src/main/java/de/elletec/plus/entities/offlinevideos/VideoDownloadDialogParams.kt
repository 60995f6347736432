/*
 * Groups a video's rrn, title, age rating, image source and renew flag; resultKeySuffix is
 * optional.
 */
package de.elletec.plus.entities.offlinevideos

data class VideoDownloadDialogParams(
    val rrn: String,
    val title: String,
    val ageRating: Int,
    val imageSource: String,
    val showRenewOption: Boolean,
    val resultKeySuffix: String = ""
)
