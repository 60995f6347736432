/*
 * Emits each Int downstream unless MediaPlayerSelector.isCastConnected is true when it arrives;
 * blocked values are discarded.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot8Collector(private val downstream: FlowCollector<Int>, private val selector: MediaPlayerSelector) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (MediaPlayerSelector.isCastConnected(selector).not()) {
            downstream.emit(value)
        }
    }
}
