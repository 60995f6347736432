/*
 * Holds a podcast's fragment data: a required id, description, title, type and mediaTier, plus an
 * optional publisher and image, whose custom part carries a required url.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType

data class PodcastFragment(
	val id: String,
	val description: String,
	val title: String,
	val publisher: String?,
	val type: MediaType,
	val mediaTier: MediaTier,
	val image: Image?,
) : Fragment.Data {
	data class Image(
		val custom: Custom?,
	)
	
	data class Custom(
		val altText: String?,
		val url: String,
	)
}
