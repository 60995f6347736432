package de.elletec.plus.functionality.search

import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Use case for retrieving topic worlds for the search screen.
 * Worlds are only loaded if the SearchTopicWorlds feature toggle is enabled.
 */
class GetSearchTopicWorldsUseCase(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val searchRepository: SearchRepository
) {

    /**
     * Observes topic worlds data, switching with the feature toggle.
     * Emits LoadEvent.Success with an empty list while the toggle is disabled.
     */
    operator fun invoke(): Flow<LoadEvent<SearchTopicWorlds>> {
        // flatMapLatest cancels the running load whenever the toggle emits again, so turning the
        // toggle off stops it at once.
        return featureTogglesRepository.observeToggle(FeatureToggleSpecification.SearchTopicWorlds)
            .flatMapLatest { toggle ->
                if (toggle.isEnabled) {
                    // Fetches a single page: offset 0, take 54, so at most the first 54 worlds are
                    // loaded.
                    searchRepository.getTopicWorlds(0, 54)
                } else {
                    // Emitting an empty success, not an empty flow, still gives collectors a
                    // finished state.
                    flowOf(LoadEvent.Success(SearchTopicWorlds(emptyList(), false)))
                }
            }
    }
}
