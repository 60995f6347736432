package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Forwards to PageInfo.invoke; the mapper holds no state and adds no logic.
 */
class PageInfoMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.PageInfo> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.PageInfo =
        WorldwideChartsTrackIdsQuery.PageInfo.invoke(responseReader)
}
