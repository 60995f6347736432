/*
 * Builds the same WatchUrl entity from two different queries, one looked up by RRN and one by
 * watch path. Each query has its own generated hierarchy type, so each needs its own private
 * converter, even though the converters have identical bodies.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.entities.videodetails.WatchUrlHierarchy
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByWatchPathQuery

fun GetUrlDataByRrnQuery.Data.toWatchUrl(): WatchUrl =
    WatchUrl(
        rrn = urlDataByRrn.rrn,
        watchPath = urlDataByRrn.watchPath,
        hierarchy = urlDataByRrn.hierarchy.toWatchUrlHierarchies(),
    )

fun GetUrlDataByWatchPathQuery.Data.toWatchUrl2(): WatchUrl =
    WatchUrl(
        rrn = urlDataByWatchPath.rrn,
        watchPath = urlDataByWatchPath.watchPath,
        hierarchy = urlDataByWatchPath.hierarchy.toWatchUrlHierarchies2(),
    )

/**
 * Null hierarchy entries are removed before mapping, and the remaining entries keep their order.
 * Each entry's breadcrumb title and watch path come from its metadata.
 */
private fun GetUrlDataByRrnQuery.Hierarchy.toWatchUrlHierarchies(): List<WatchUrlHierarchy> = entries.filterNotNull().map {
    WatchUrlHierarchy(
        rrn = it.rrn,
        breadcrumbTitle = it.metadata.breadcrumbTitle,
        watchPath = it.metadata.watchPath,
    )
}

/**
 * This mirrors the RRN converter for the watch-path query's generated type, so a change to one
 * converter usually belongs in both.
 */
private fun GetUrlDataByWatchPathQuery.Hierarchy.toWatchUrlHierarchies2(): List<WatchUrlHierarchy> = entries.filterNotNull().map {
    WatchUrlHierarchy(
        rrn = it.rrn,
        breadcrumbTitle = it.metadata.breadcrumbTitle,
        watchPath = it.metadata.watchPath,
    )
}
