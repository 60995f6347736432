/*
 * Wraps a flow of paged music results as a flow of bare pages. Collecting it collects upstream
 * through a MusicDiscoverPageInitMap1Collector, which records paging info in the delegate before
 * passing each page on.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the next page state in the delegate and maps to the page data
 */
class MusicDiscoverPageInitMap1(
    private val upstream: Flow<PagedOffsetMusicEntity<MusicPage>>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : Flow<MusicPage> {
    override suspend fun collect(collector: FlowCollector<MusicPage>) {
        // Nothing runs until collect is called, and each call starts a fresh upstream collection
        // with a new collector bound to the same delegate.
        return upstream.collect(
            MusicDiscoverPageInitMap1Collector(
                collector,
                delegate,
            ),
        )
    }
}
