/*
 * Mirrors a Boolean source flow with each value negated: collecting it collects the source through
 * an InvertedCollector.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InvertedCollector(collector))
    }
}
