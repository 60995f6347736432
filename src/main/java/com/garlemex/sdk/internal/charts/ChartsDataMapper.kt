/*
 * Adapts WorldwideChartsTrackIdsQuery.Data.invoke to Apollo's ResponseFieldMapper, passing the
 * reader straight through with no checks of its own.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChartsDataMapper : ResponseFieldMapper<WorldwideChartsTrackIdsQuery.Data> {
    override fun map(responseReader: ResponseReader): WorldwideChartsTrackIdsQuery.Data =
        WorldwideChartsTrackIdsQuery.Data.invoke(responseReader)
}
