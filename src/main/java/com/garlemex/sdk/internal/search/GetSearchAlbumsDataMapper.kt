/*
 * Implements Apollo's ResponseFieldMapper for GetSearchAlbumsQuery.Data by handing the reader to
 * Data.map, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.Data].
 */
class GetSearchAlbumsDataMapper : ResponseFieldMapper<GetSearchAlbumsQuery.Data> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.Data.map(reader)
}
