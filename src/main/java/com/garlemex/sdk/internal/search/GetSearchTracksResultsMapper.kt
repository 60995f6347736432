/*
 * Builds GetSearchTracksQuery.Results from an Apollo ResponseReader by delegating to Results.read;
 * the declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Results]
 */
class GetSearchTracksResultsMapper : ResponseFieldMapper<GetSearchTracksQuery.Results> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Results {
        return GetSearchTracksQuery.Results.read(reader)
    }
}
