/*
 * Filters a discovery page on each Success: it loads the exclusion list once, has the data source
 * trim the teaser rows, and drops hero banners by a text match, then emits one rebuilt page.
 * Events other than Success return early and unchanged.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class FilterWatchPageCollector(
    private val collector: FlowCollector<LoadEvent<out WatchDiscoveryPage>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : FlowCollector<LoadEvent<out WatchDiscoveryPage>> {

    override suspend fun emit(value: LoadEvent<out WatchDiscoveryPage>) {
        if (value !is LoadEvent.Success) {
            collector.emit(value)
            return
        }

        val blocklist = dataSource.excludedWatchTitlesUseCase.getExcludedWatchTitles()
        val page = value.data

        // The banner match below checks each blocked title against the banner's whole toString
        // output, ignoring case; with an empty list none() is true, so every banner stays.
        val filteredTeaserRows = dataSource.excludeTitles(page.teaserRowsInfo.teaserRows, blocklist)
        // Drop hero banners whose text mentions any excluded title
        val filteredBanners = page.heroBanners.filter { banner ->
            blocklist.none { blocked -> banner.toString().contains(blocked, ignoreCase = true) }
        }

        collector.emit(
            LoadEvent.Success(
                page.copy(
                    heroBanners = filteredBanners,
                    teaserRowsInfo = page.teaserRowsInfo.copy(
                        teaserRows = filteredTeaserRows
                    )
                )
            )
        )
    }
}
