package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.videodetails.WatchFormatType

/**
 * Format teaser. TeaserWidgetFormatLibrary forwards this id, type and tier, so changes here reach
 * that wrapper too.
 */
data class TeaserWidgetFormat(
	override val id: String,
	override val mediaType: MediaType,
	private val tier: MediaTier,

	/** Name of format. */
	val title: String,

	/** Category of format. */
	val category: String,

	/** Age rating. */
	val ageRating: Int,

	/** Season type. */
	val seasonType: SeasonType,

	/** Number of seasons of this format. */
	val seasonsCount: Int,

	/** Images for format */
	val watchTeaserImages: WatchTeaserImages,

	val genres: List<Any>,

	val formatType: WatchFormatType,

	override val contentType: ContentType
) : TeaserWidgetWatchVod() {
	/**
	 * Reads the private tier, which still takes part in equals and copy.
	 */
	override val mediaTier: MediaTier get() = tier
}
