/*
 * Implements Apollo's ResponseFieldMapper for GetSearchAlbumsQuery.Edge by handing the reader to
 * Edge.map, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.Edge].
 */
class GetSearchAlbumsEdgeMapper : ResponseFieldMapper<GetSearchAlbumsQuery.Edge> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.Edge.map(reader)
}
