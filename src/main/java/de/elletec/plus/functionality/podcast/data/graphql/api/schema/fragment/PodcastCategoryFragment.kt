/*
 * Holds a podcast category's required id and optional title as fragment data.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class PodcastCategoryFragment(
	val id: String,
	val title: String?,
) : Fragment.Data
