package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a Node's fragments through NodeFragments.parse and adds no checks of its own.
 */
class NodeFragmentsMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Node.NodeFragments> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Node.NodeFragments =
        WorldwideChartsTrackIdsQuery.Node.NodeFragments.invoke(responseReader)
}
