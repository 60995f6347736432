/*
 * Turns WorldwideChartsTrackIdsQuery.Node.invoke into a stateless ResponseFieldMapper, delegating
 * all reading of a node to that invoke call.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Node> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Node =
        WorldwideChartsTrackIdsQuery.Node.invoke(responseReader)
}
