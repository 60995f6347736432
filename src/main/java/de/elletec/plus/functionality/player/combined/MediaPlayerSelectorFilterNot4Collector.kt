/*
 * Forwards each Boolean downstream unless MediaPlayerSelector.isCastConnected is true at that
 * moment; suppressed values are dropped, not held back for later.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot4Collector(private val downstream: FlowCollector<Boolean>, private val selector: MediaPlayerSelector) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
