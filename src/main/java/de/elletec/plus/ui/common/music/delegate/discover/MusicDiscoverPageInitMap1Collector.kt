/*
 * For each paged result, stores whether a next page exists and its offset in the delegate, then
 * emits only the page data downstream.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

class MusicDiscoverPageInitMap1Collector(
    private val collector: FlowCollector<MusicPage>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : FlowCollector<PagedOffsetMusicEntity<MusicPage>> {
    override suspend fun emit(value: PagedOffsetMusicEntity<MusicPage>) {
        delegate.setNextPageInfo(
            Pair(
                value.hasNextPage,
                value.nextOffset,
            ),
        )

        // This runs after setNextPageInfo, so by the time a page reaches downstream, the delegate
        // already holds that page's paging state.
        collector.emit(value.data)
    }
}
