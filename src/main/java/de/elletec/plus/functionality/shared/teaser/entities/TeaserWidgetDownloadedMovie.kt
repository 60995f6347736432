/*
 * Holds the data for a downloaded movie's teaser: its download state and size in bytes,
 * availability, playout licenses and optional view progress, along with its title, images, age
 * rating and duration. Being a data class, its equals, hashCode and copy() cover every constructor
 * argument.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayoutLicense
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress

/**
 * Movie teaser.
 */
data class TeaserWidgetDownloadedMovie(
	override val id: String,
	override val mediaType: MediaType,
	private val tier: MediaTier,
	override val contentType: ContentType,
	override val videoDownloadState: VideoDownloadState,
	override val sizeBytes: Long,
	val timestamp: Long,
	val ageRating: Int,
	val availability: Availability,
	val remainingAvailability: RemainingAvailability?,
	val duration: Int,
	val title: String,
	val watchTeaserImages: WatchTeaserImages,
	val uri: String,
	val licenses: List<PlayoutLicense>,
	val viewProgress: MediaProgress?
) : TeaserWidgetWatchDownloaded() {
	/**
	 * Reads the private tier constructor property, so tier, not this getter, is what equals and
	 * copy() use.
	 */
	override val mediaTier: MediaTier get() = tier
}
