package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Forwards to PageInfo2.parse; the mapper holds no state and adds no logic.
 */
class PageInfoMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.PageInfo2> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.PageInfo2 =
        WorldwideChartsTrackIdsQuery.PageInfo2.invoke(responseReader)
}
