/*
 * Builds a ContentDetails for one media item by splitting its minimal fields fragment among three
 * mappers, one each for the token, the formats and the rights. The secondary constructor gives the
 * token mapper and the rights mapper the same date parser, while the primary constructor lets each
 * mapper be replaced.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.encodings.FullRightsTrackMediaFields
import com.garlemex.sdk.internal.encodings.MinimalTrackMediaFields2
import com.garlemex.sdk.internal.encodings.SupportedEncodingsTrackMediaSizes
import com.garlemex.sdk.internal.graphql.tracklist.GetTrackMediaListQuery
import com.garlemex.sdk.internal.domain.media.AudioFormat
import com.garlemex.sdk.internal.domain.media.ContentDetails
import com.garlemex.sdk.internal.domain.media.MediaRights2
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.Date

internal class TrackMapper(
    private val dateRightsMapper: (MinimalTrackMediaFields2.Token) -> ExpirableToken,
    private val formatListMapper: (SupportedEncodingsTrackMediaSizes) -> List<AudioFormat?>,
    private val streamRightsMapper: (FullRightsTrackMediaFields.Rights) -> MediaRights2
) : (GetTrackMediaListQuery.Media) -> ContentDetails {

    constructor(
        dateMapper: (Any?) -> Date?
    ) : this(
        dateRightsMapper = DateRightsMapper(dateMapper),
        formatListMapper = FormatListMapper(),
        streamRightsMapper = StreamRightsMapper(dateMapper)
    )

    override fun invoke(input: GetTrackMediaListQuery.Media): ContentDetails {
        // Every value comes from this one fragment, and each of the three mappers is called once
        // per invoke.
        val fields = input.fragments.minimalTrackMediaFields
        // The fragment's id is stored as trackToken and its version as quality; gain is optional
        // and is turned into a Float only when present.
        return ContentDetails(
            token = dateRightsMapper.invoke(fields.token),
            trackToken = fields.id,
            quality = fields.version,
            gain = fields.gain?.toFloat(),
            formats = formatListMapper
                .invoke(fields.estimatedSizes.fragments.supportedEncodingsTrackMediaSizes),
            rights = streamRightsMapper
                .invoke(fields.fragments.fullRightsTrackMediaFields.rights)
        )
    }
}
