/*
 * Turns a page of track-media query results into Content2 items, pairing each track id with
 * details produced by a lazily created media mapper.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.graphql.tracklist.GetTrackMediaListQuery
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.domain.media.ContentDetails
import java.util.Date

internal class ContributorListMapper(
    private val from: Lazy<(GetTrackMediaListQuery.Media) -> ContentDetails>
) : (GetTrackMediaListQuery.Tracks) -> List<Content2> {

    /**
     * The TrackMapper is built only when value is first read, so no media mapper is created for
     * pages with no media.
     */
    constructor(
        dateMapper: (Any?) -> Date?
    ) : this(lazy { TrackMapper(dateMapper) })

    override fun invoke(input: GetTrackMediaListQuery.Tracks): List<Content2> {
        return input
            .edges
            .mapNotNull {
                // Edges without a node are dropped, and a node with null media still yields a
                // Content2 with null mediaDetails.
                it.node?.let { track ->
                    Content2(
                        id = track.id,
                        mediaDetails = track.media?.let { media ->
                            from.value.invoke(media)
                        }
                    )
                }
            }
    }
}
