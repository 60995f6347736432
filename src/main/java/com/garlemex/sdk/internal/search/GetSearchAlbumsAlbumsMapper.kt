/*
 * Implements Apollo's ResponseFieldMapper for GetSearchAlbumsQuery.Albums by handing the reader to
 * Albums.map, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.Albums].
 */
class GetSearchAlbumsAlbumsMapper : ResponseFieldMapper<GetSearchAlbumsQuery.Albums> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.Albums.map(reader)
}
