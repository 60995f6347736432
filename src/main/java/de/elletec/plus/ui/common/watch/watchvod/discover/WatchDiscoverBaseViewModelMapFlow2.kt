/*
 * Wraps the upstream page flow and emits each page with every teaser row that has no widgets
 * removed, keeping all other fields and the order of the rows unchanged.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverBaseViewModelMapFlow2(private val flow: Flow<WatchDiscoveryPage>) : Flow<WatchDiscoveryPage> {
    override suspend fun collect(collector: FlowCollector<WatchDiscoveryPage>) {
        flow.collect { page ->
            val copy = page.copy(
                teaserRowsInfo = page.teaserRowsInfo.copy(
                    teaserRows = page.teaserRowsInfo.teaserRows.filter { teaserRow ->
                    teaserRow.widgets.isNotEmpty()
                },
                ),
            )
            // For example, rows with 3, 0 and 2 widgets leave two rows. A page whose rows are all
            // empty is still emitted, with an empty list.
            collector.emit(copy)
        }
    }
}
