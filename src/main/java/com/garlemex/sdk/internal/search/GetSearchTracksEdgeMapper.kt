/*
 * Builds GetSearchTracksQuery.Edge from an Apollo ResponseReader by delegating to Edge.read; the
 * declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Edge]
 */
class GetSearchTracksEdgeMapper : ResponseFieldMapper<GetSearchTracksQuery.Edge> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Edge {
        return GetSearchTracksQuery.Edge.read(reader)
    }
}
