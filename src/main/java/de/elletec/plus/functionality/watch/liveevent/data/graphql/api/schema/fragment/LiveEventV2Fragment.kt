/*
 * Holds a slimmer live-event fragment with timing and location, plus further fields nested in
 * liveEventBaseInfoV2Fragment.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import kotlinx.datetime.Instant

/**
 * Only formatId and location may be null.
 */
data class LiveEventV2Fragment(
	val __typename: String,
	val displayStreamStart: Instant,
	val formatId: String?,
	val streamStart: Instant,
	val streamEnd: Instant,
	val location: String?,
	val liveEventBaseInfoV2Fragment: LiveEventBaseInfoV2Fragment,
) : Fragment.Data
