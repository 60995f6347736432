/*
 * Turns a GetWidgetsForVideosQuery response into the WatchDiscoveryPage entity.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toWatchDiscoveryPage
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery

/**
 * The result is non-null, and the whole page comes from the toWatchDiscoveryPage mapper with no
 * further processing.
 */
internal suspend fun toVideoRowsResult(
    data: GetWidgetsForVideosQuery.Data,
    errors: List<Error>,
): WatchDiscoveryPage = data.toWatchDiscoveryPage()
