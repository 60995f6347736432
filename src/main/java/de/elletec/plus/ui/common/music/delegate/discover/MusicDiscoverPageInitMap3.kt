/*
 * A cold flow that maps each upstream MusicPage to its purpose, emitting one purpose per page by
 * collecting upstream through a MusicDiscoverPageInitMap3Collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps to music page purpose
 */
class MusicDiscoverPageInitMap3(
    private val upstream: Flow<MusicPage>,
) : Flow<MusicPage.MusicPagePurpose> {
    override suspend fun collect(collector: FlowCollector<MusicPage.MusicPagePurpose>) {
        // The upstream is collected again on every collect call, and its exceptions reach the
        // caller unchanged.
        return upstream.collect(
            MusicDiscoverPageInitMap3Collector(
                collector,
            ),
        )
    }
}
