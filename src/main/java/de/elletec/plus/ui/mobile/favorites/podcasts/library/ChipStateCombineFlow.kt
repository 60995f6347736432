/*
 * Merges the latest values of all the wrapped flows. Whenever any source emits, the whole value
 * array goes to a new ChipStateCombiner, which emits one chip state.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class ChipStateCombineFlow(
    private val flows: Array<out Flow<*>>,
) : Flow<PodcastChoiceChipState> {
    override suspend fun collect(collector: FlowCollector<PodcastChoiceChipState>) {
        combineTransform<Any?, PodcastChoiceChipState>(*flows) { values ->
            ChipStateCombiner().combine(this, values)
        }.collect(collector)
    }
}
