/*
 * Forwards each received page's trackingData downstream unchanged, null included, in the order the
 * pages arrive.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

class MusicDiscoverPageInitMap5Collector(
    private val collector: FlowCollector<MusicPage.TrackingData?>,
) : FlowCollector<MusicPage> {
    override suspend fun emit(value: MusicPage) {
        collector.emit(value.trackingData)
    }
}
