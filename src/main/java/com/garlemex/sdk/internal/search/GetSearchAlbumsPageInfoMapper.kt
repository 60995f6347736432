/*
 * Implements Apollo's ResponseFieldMapper for GetSearchAlbumsQuery.PageInfo by handing the reader
 * to PageInfo.map, and keeps no state of its own.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.PageInfo].
 */
class GetSearchAlbumsPageInfoMapper : ResponseFieldMapper<GetSearchAlbumsQuery.PageInfo> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.PageInfo.map(reader)
}
