/*
 * Wraps a Boolean flow so that collecting it yields only the source's false values, through
 * SpecialFilterCollector.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpecialFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(SpecialFilterCollector(collector))
}
