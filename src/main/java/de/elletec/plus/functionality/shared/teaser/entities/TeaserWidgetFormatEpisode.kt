/*
 * Carries the data for one episode's teaser: its own id, number and title, its parent format's id,
 * title, genre and category, and a nullable next-episode id and first-aired instant.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.Period
import de.elletec.plus.entities.videodetails.WatchFormatType
import kotlinx.datetime.Instant

/**
 * Episode teaser
 */
data class TeaserWidgetFormatEpisode(
	override val id: String,
	val parentId: String,
	val nextEpisodeId: String?,
	val number: Int,
	override val mediaType: MediaType,
	private val tier: MediaTier,
	val ageRating: Int,
	val seasonType: SeasonType,
	val title: String,
	// Title of the parent format
	val formatTitle: String,
	// Genre of parent format
	val formatGenre: String?,
	// Category of parent format
	val formatCategory: String,
	val formatType: WatchFormatType,
	val period: Period,
	val duration: Int,
	val watchTeaserImages: WatchTeaserImages,
	val firstAiredDate: Instant?,
	override val contentType: ContentType
) : TeaserWidgetWatchVod() {
	/**
	 * The private tier constructor property backs this getter, so copy(tier = ...) also changes
	 * mediaTier.
	 */
	override val mediaTier: MediaTier get() = tier
}
