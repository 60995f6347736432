/*
 * Builds GetSearchTracksQuery.Data from an Apollo ResponseReader by delegating to Data.read; the
 * declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Data]
 */
class GetSearchTracksDataMapper : ResponseFieldMapper<GetSearchTracksQuery.Data> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Data {
        return GetSearchTracksQuery.Data.read(reader)
    }
}
