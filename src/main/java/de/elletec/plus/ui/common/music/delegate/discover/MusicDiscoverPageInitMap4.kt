/*
 * A cold flow that maps each upstream MusicPage to its nullable title by collecting upstream
 * through a MusicDiscoverPageInitMap4Collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps to the title of the page
 */
class MusicDiscoverPageInitMap4(
    private val upstream: Flow<MusicPage>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A page without a title yields null here rather than being skipped.
        return upstream.collect(
            MusicDiscoverPageInitMap4Collector(
                collector,
            ),
        )
    }
}
