package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.FlowCollector

class ArtistRefreshableFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    // Only values that are true are passed on.
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a non-Boolean value arrives, since T is not
        // otherwise checked.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
