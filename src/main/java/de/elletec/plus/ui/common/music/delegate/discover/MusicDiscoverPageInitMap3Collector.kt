/*
 * Forwards each received page's purpose downstream, one value per page in the order the pages
 * arrive.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

class MusicDiscoverPageInitMap3Collector(
    private val collector: FlowCollector<MusicPage.MusicPagePurpose>,
) : FlowCollector<MusicPage> {
    override suspend fun emit(value: MusicPage) {
        collector.emit(value.purpose)
    }
}
