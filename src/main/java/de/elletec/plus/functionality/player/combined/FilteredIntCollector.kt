/*
 * Forwards each Int downstream only while the selector reports a cast connection; other values are
 * dropped.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.FlowCollector

class FilteredIntCollector(
    private val downstream: FlowCollector<Int>,
    private val selector: MediaPlayerSelector
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The flag is read again for every value, so values pass or drop as the connection
        // changes.
        if (selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
