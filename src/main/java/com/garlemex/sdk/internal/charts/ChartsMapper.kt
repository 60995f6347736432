/*
 * Wraps WorldwideChartsTrackIdsQuery.Charts.invoke as a ResponseFieldMapper, so charts are read
 * exactly as that invoke reads them, nothing added.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChartsMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Charts> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Charts =
        WorldwideChartsTrackIdsQuery.Charts.invoke(responseReader)
}
