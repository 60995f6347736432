/*
 * Delegates to WorldwideChartsTrackIdsQuery.Worldwide.invoke so that the worldwide object can be
 * read wherever Apollo expects a ResponseFieldMapper.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WorldwideMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Worldwide> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Worldwide =
        WorldwideChartsTrackIdsQuery.Worldwide.invoke(responseReader)
}
