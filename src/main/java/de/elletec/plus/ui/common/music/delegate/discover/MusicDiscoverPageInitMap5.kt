/*
 * A cold flow that maps each upstream MusicPage to its nullable tracking data by collecting
 * upstream through a MusicDiscoverPageInitMap5Collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps to the tracking data of the page
 */
class MusicDiscoverPageInitMap5(
    private val upstream: Flow<MusicPage>,
) : Flow<MusicPage.TrackingData?> {
    override suspend fun collect(collector: FlowCollector<MusicPage.TrackingData?>) {
        // A page with no tracking data still produces an emission, a null one, so emissions stay
        // one per page.
        return upstream.collect(
            MusicDiscoverPageInitMap5Collector(
                collector,
            ),
        )
    }
}
