/*
 * Collector that swaps each emitted list of flow moods for the delegate's matched moods before
 * passing it on.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.entities.common.dataOrNull
import de.elletec.plus.functionality.music.entities.DeezerFlowMood

import kotlinx.coroutines.flow.FlowCollector

class DynamicContentMapCollector(
    private val collector: FlowCollector<List<DeezerFlowMood>>,
    private val delegate: MusicDiscoverPageDelegateImpl,
) : FlowCollector<List<DeezerFlowMood>> {
    /**
     * Runs the radio use case on every emission, so each upstream value costs one call before
     * anything reaches the downstream collector.
     */
    override suspend fun emit(value: List<DeezerFlowMood>) {
        var result = value
        // keep the original list when there is no data or no matched result
        delegate.startMusicRadioUseCase.execute().dataOrNull()?.let { moodCategories ->
            val flowMoods = delegate.readMatchedMoods(value, moodCategories)
            if (flowMoods != null) {
                result = flowMoods
            }
        }
        // One value goes downstream per upstream value, whether matched or not.
        collector.emit(result)
    }
}
