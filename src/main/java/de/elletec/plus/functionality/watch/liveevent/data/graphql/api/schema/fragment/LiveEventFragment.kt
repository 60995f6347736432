/*
 * Carries the data of one live event as read through a GraphQL fragment: timing as kotlinx
 * Instants, text fields, an optional image set and optional category details, all as immutable
 * data classes compared by value.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import kotlinx.datetime.Instant

/**
 * Only formatId, location and details may be null; displayStreamStart and availableUntil are kept
 * as instants separate from streamStart and streamEnd.
 */
data class LiveEventFragment(
	val description: String,
	val eventCategory: EventCategory,
	val id: String,
	val contentId: String,
	val formatId: String?,
	val location: String?,
	val streamEnd: Instant,
	val streamStart: Instant,
	val title: String,
	val titlePress: String,
	val requiredPermission: String,
	val eventSubCategory: String,
	val subTitleTags: List<String>,
	val ageRating: Int,
	val availableUntil: Instant,
	val displayStreamStart: Instant,
	val images: Images,
	val details: Details?,
) : Fragment.Data {
	/**
	 * Each slot and its url can both be null, so callers check two levels before using an image.
	 */
	data class Images(
		val artworkPortrait: ArtworkPortrait?,
		val artworkLandscape: ArtworkLandscape?,
		val artworkSquare: ArtworkSquare?,
		val detailHero: DetailHero?,
		val plainLandscape: PlainLandscape?,
		val default: Default?,
	)

	data class ArtworkPortrait(val url: String?)
	data class ArtworkLandscape(val url: String?)
	data class ArtworkSquare(val url: String?)
	data class DetailHero(val url: String?)
	data class PlainLandscape(val url: String?)
	data class Default(val url: String?)

	/**
	 * __typename names the concrete GraphQL type, and every detail block is nullable.
	 */
	data class Details(
		val __typename: String,
		val footballDetails: FootballDetails?,
		val americanFootballDetails: AmericanFootballDetails?,
		val motorsportDetails: MotorsportDetails?,
		val concertDetails: ConcertDetails?,
	)
}
