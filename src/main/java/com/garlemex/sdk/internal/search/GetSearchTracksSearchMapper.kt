/*
 * Builds GetSearchTracksQuery.Search2 from an Apollo ResponseReader by delegating to Search2.read;
 * the declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Search2]
 */
class GetSearchTracksSearchMapper : ResponseFieldMapper<GetSearchTracksQuery.Search2> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Search2 {
        return GetSearchTracksQuery.Search2.read(reader)
    }
}
