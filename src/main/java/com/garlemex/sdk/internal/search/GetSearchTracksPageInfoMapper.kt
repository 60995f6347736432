/*
 * Builds GetSearchTracksQuery.PageInfo2 from an Apollo ResponseReader by delegating to
 * PageInfo2.read; the declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.PageInfo2]
 */
class GetSearchTracksPageInfoMapper : ResponseFieldMapper<GetSearchTracksQuery.PageInfo2> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.PageInfo2 {
        return GetSearchTracksQuery.PageInfo2.read(reader)
    }
}
