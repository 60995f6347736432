package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a Node's fragments through Node.Fragments.invoke and adds no checks of its own.
 */
class NodeFragmentsMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Node.Fragments> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Node.Fragments =
        WorldwideChartsTrackIdsQuery.Node.Fragments.invoke(responseReader)
}
