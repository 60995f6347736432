package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the fragments nested in PageInfo via PageInfo.Fragments.invoke, with no extra handling
 * here.
 */
class PageInfoFragmentsMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.PageInfo.Fragments> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.PageInfo.Fragments =
        WorldwideChartsTrackIdsQuery.PageInfo.Fragments.invoke(responseReader)
}
