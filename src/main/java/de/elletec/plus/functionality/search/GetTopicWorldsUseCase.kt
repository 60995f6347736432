/*
 * Provides paged topic worlds gated by a feature toggle. The toggle flow is observed, and each
 * value switches to either the repository request or a fixed empty result.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class GetTopicWorldsUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val searchRepository: SearchRepository,
) {
    operator fun invoke(
        offset: Int,
        take: Int
    ): Flow<LoadEvent<SearchTopicWorlds>> {
        // flatMapLatest cancels the running repository flow whenever the toggle emits again, so a
        // toggle change restarts or stops loading.
        return featureTogglesRepository.observeToggle(FeatureToggleSpecification.SearchTopicWorlds)
            .flatMapLatest { toggle ->
                if (toggle.isEnabled) {
                    searchRepository.getTopicWorlds(offset, take)
                } else {
                    // When the toggle is disabled, a single Success with no topic worlds and
                    // hasNextPage false is emitted, so callers see neither Loading nor Error in
                    // that case.
                    flowOf(
                        LoadEvent.Success(
                            SearchTopicWorlds(
                                topicWorlds = emptyList(),
                                hasNextPage = false
                            )
                        )
                    )
                }
            }
    }
}
