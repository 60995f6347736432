package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Tracks2.parse, so any validation happens in that method rather than here.
 */
class TracksMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Tracks2> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Tracks2 =
        WorldwideChartsTrackIdsQuery.Tracks2.invoke(responseReader)
}
