/*
 * Implements Apollo's ResponseFieldMapper for GetSearchAlbumsQuery.Search by handing the reader to
 * Search.map, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.Search].
 */
class GetSearchAlbumsSearchMapper : ResponseFieldMapper<GetSearchAlbumsQuery.Search> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.Search.map(reader)
}
