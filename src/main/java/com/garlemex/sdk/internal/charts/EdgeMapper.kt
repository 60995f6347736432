/*
 * Exposes WorldwideChartsTrackIdsQuery.Edge.invoke through the ResponseFieldMapper interface; each
 * map call forwards the reader unchanged and holds no state.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Edge> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Edge =
        WorldwideChartsTrackIdsQuery.Edge.invoke(responseReader)
}
