/*
 * A cold flow that turns each upstream MusicPage into its showDeezerLogo flag, one Boolean per
 * page, by collecting upstream through a MusicDiscoverPageInitMap2Collector.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each page to whether the Deezer logo is shown
 */
class MusicDiscoverPageInitMap2(
    private val upstream: Flow<MusicPage>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to upstream anew, and upstream exceptions propagate to the
        // caller.
        return upstream.collect(
            MusicDiscoverPageInitMap2Collector(
                collector,
            ),
        )
    }
}
