/*
 * Builds GetSearchTracksQuery.Tracks2 from an Apollo ResponseReader by delegating to Tracks2.read;
 * the declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Tracks2]
 */
class GetSearchTracksTracksMapper : ResponseFieldMapper<GetSearchTracksQuery.Tracks2> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Tracks2 {
        return GetSearchTracksQuery.Tracks2.read(reader)
    }
}
