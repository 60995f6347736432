package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] implementation for ignoring all NULL values in [NotNullCollector].
 *
 * @property flow upstream flow of nullable values.
 */
class NotNullFlow(
    private val flow: Flow<Boolean?>
) : Flow<Boolean> {

    /**
     * Sending only non-NULL values to the collector.
     *
     * @property collector [Flow] collector.
     */
    private class NotNullCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Nulls are dropped without a signal, so downstream cannot tell a null from no
            // emission.
            value?.let { collector.emit(it) }
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this.flow.collect(NotNullCollector(collector))
    }
}
