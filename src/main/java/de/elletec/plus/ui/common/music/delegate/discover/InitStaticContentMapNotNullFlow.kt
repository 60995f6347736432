/*
 * Adapts a flow of music page rows into a flow of radio station lists by collecting the source
 * with InitStaticContentMapNotNullCollector, which flattens each emitted row list.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitStaticContentMapNotNullFlow(
    private val flow: Flow<List<MusicPage.Row>>
) : Flow<List<RadioStation>> {
    override suspend fun collect(collector: FlowCollector<List<RadioStation>>) {
        flow.collect(InitStaticContentMapNotNullCollector(collector))
    }
}
