/*
 * Passes on only true values from a Boolean source flow, dropping each false, by collecting
 * through SubmittedFilterCollector.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmittedFilter(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubmittedFilterCollector(collector))
    }
}
