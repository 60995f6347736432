package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the fragments nested in PageInfo2 via PageInfoFragments.parse, with no extra handling
 * here.
 */
class PageInfoFragmentsMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.PageInfo2.PageInfoFragments> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.PageInfo2.PageInfoFragments =
        WorldwideChartsTrackIdsQuery.PageInfo2.PageInfoFragments.invoke(responseReader)
}
