/*
 * Exposes an upstream nullable PlayerProgress flow filtered through
 * FilteredOutPlayerProgressCollector, so subscribers see progress, or null, only while no cast
 * connection is reported.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlayerProgressFlow(
    private val upstream: Flow<PlayerProgress?>,
    private val selector: MediaPlayerSelector
) : Flow<PlayerProgress?> {

    override suspend fun collect(collector: FlowCollector<PlayerProgress?>) {
        // Each emission is checked against the flag at that moment, so switching connection splits
        // one stream.
        upstream.collect(
            FilteredOutPlayerProgressCollector(collector, selector)
        )
    }
}
