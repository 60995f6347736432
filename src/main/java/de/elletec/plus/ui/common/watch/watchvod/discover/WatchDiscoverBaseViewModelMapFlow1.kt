/*
 * Wraps the upstream page flow so that, for every page, the model first records its has-next-page
 * flag and then a copy is emitted whose teaser rows are rebuilt by the model.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverBaseViewModelMapFlow1(
    private val flow: Flow<WatchDiscoveryPage>,
    private val model: WatchDiscoverBaseViewModel,
) : Flow<WatchDiscoveryPage> {
    override suspend fun collect(collector: FlowCollector<WatchDiscoveryPage>) {
        flow.collect { page ->
            model.updateHasNextPage(page.teaserRowsInfo.hasNextPage)
            val copy = page.copy(
                teaserRowsInfo = page.teaserRowsInfo.copy(teaserRows = model.buildTeaserRows(page)),
            )
            // The flag update runs before the emit, so the model already holds this page's value
            // when a collector receives it.
            collector.emit(copy)
        }
    }
}
