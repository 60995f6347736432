/*
 * Builds GetSearchTracksQuery.Node from an Apollo ResponseReader by delegating to Node.read; the
 * declared return type fixes what that call must produce.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field mapper for a [GetSearchTracksQuery.Node]
 */
class GetSearchTracksNodeMapper : ResponseFieldMapper<GetSearchTracksQuery.Node> {

    override fun map(reader: ResponseReader): GetSearchTracksQuery.Node {
        return GetSearchTracksQuery.Node.read(reader)
    }
}
