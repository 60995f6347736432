package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Tracks.invoke, so any validation happens in that method rather than here.
 */
class TracksMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Tracks> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Tracks =
        WorldwideChartsTrackIdsQuery.Tracks.invoke(responseReader)
}
