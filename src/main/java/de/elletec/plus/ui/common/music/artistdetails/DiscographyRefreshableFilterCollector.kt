package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.FlowCollector

class DiscographyRefreshableFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    // Only values that are true are passed on.
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a Boolean.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
