/*
 * Emits each received page's title downstream as is, including null, one value per page.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

class MusicDiscoverPageInitMap4Collector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<MusicPage> {
    override suspend fun emit(value: MusicPage) {
        collector.emit(value.title)
    }
}
