/*
 * Maps an upstream flow of nullable TeaserRowMusic values to Booleans that tell whether the row
 * exists and has widgets.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyWidgetsFlow<T>(private val upstream: Flow<T>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonEmptyWidgetsFlowCollector(collector))
    }
}
