/*
 * A flow that passes each upstream discovery-page event through FilterWatchPageCollector, so
 * successful pages reach the downstream collector with excluded titles removed from teaser rows
 * and hero banners.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterWatchPageFlow(
    private val upstream: Flow<LoadEvent<out WatchDiscoveryPage>>,
    private val dataSource: WatchGraphQlDataSourceImpl
) : Flow<LoadEvent<out WatchDiscoveryPage>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent<out WatchDiscoveryPage>>) {
        // Each collect wraps the collector anew.
        upstream.collect(FilterWatchPageCollector(collector, dataSource))
    }
}
