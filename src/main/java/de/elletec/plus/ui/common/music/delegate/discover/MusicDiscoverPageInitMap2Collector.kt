/*
 * Forwards only the showDeezerLogo flag of each received page, emitting exactly one value per page
 * in arrival order.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

class MusicDiscoverPageInitMap2Collector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MusicPage> {
    override suspend fun emit(value: MusicPage) {
        collector.emit(value.showDeezerLogo)
    }
}
