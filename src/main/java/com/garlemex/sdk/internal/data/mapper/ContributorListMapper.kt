package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.tracklist.GetTrackMediaListQuery2
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.domain.media.ContentDetails
import java.util.Date

internal class ContributorListMapper(
    private val from: Lazy<(GetTrackMediaListQuery2.Media2) -> ContentDetails>
) : (GetTrackMediaListQuery2.Tracks2) -> List<Content2> {

    /**
     * TrackMapper is built lazily, only when the first track with media is mapped.
     */
    constructor(
        dateMapper: (Any?) -> Date?
    ) : this(lazy { TrackMapper(dateMapper) })

    override fun invoke(input: GetTrackMediaListQuery2.Tracks2): List<Content2> {
        return input
            .edges
            .mapNotNull {
                // Edges with a null node are dropped. A node without media still gives a Content2,
                // with null mediaDetails.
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
