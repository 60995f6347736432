/*
 * Builds the Fragments nested in GetSearchTracksQuery.PageInfo2 from an Apollo ResponseReader by
 * delegating to Fragments.read; the declared return type fixes that call's result.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.PageInfo2.Fragments]
 */
class GetSearchTracksPageInfoFragmentsMapper : ResponseFieldMapper<GetSearchTracksQuery.PageInfo2.Fragments> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.PageInfo2.Fragments {
        return GetSearchTracksQuery.PageInfo2.Fragments.read(reader)
    }
}
