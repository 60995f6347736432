/*
 * Implements Apollo's ResponseFieldMapper for the Fragments nested in
 * GetSearchAlbumsQuery.PageInfo by handing the reader to Fragments.map, keeping no state.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchAlbumsQuery.PageInfo.Fragments].
 */
class GetSearchAlbumsPageInfoFragmentsMapper : ResponseFieldMapper<GetSearchAlbumsQuery.PageInfo.Fragments> {
    override fun map(reader: ResponseReader) = GetSearchAlbumsQuery.PageInfo.Fragments.map(reader)
}
