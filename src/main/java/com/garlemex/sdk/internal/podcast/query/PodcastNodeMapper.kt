/*
 * Exposes the construction of PodcastRawEpisodesQuery.Ads as an Apollo ResponseFieldMapper, so
 * code that expects a mapper object can read that type from a response.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// ========================================================================
// Response Field Mappers
// ========================================================================

class PodcastNodeMapper : ResponseFieldMapper<PodcastRawEpisodesQuery.Ads> {
    /**
     * The mapper keeps no fields, and all reading of the response is done by Ads.invoke.
     */
    override fun map(reader: ResponseReader): PodcastRawEpisodesQuery.Ads = PodcastRawEpisodesQuery.Ads.invoke(reader)
}
