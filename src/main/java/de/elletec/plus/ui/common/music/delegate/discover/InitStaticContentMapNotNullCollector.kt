package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the radio stations of all widgets of all rows to one flat list.
 */
internal class InitStaticContentMapNotNullCollector(
    private val collector: FlowCollector<List<RadioStation>>
) : FlowCollector<List<MusicPage.Row>> {

    override suspend fun emit(value: List<MusicPage.Row>) {
        // Widgets without a radio station are dropped; an empty row list still emits an empty list
        // instead of skipping.
        val radios: List<RadioStation> = value.flatMap { row -> row.widgets.mapNotNull { it.radioStation } }
        collector.emit(radios)
    }
}
