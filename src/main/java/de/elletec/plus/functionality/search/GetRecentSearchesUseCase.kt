/*
 * Builds a flow of recent-search teasers for the selected profile, gated by auth state and a
 * recent-searches feature toggle. The invoke method chains auth state, the toggle, the selected
 * profile and the stored recent searches with flatMapLatest, so a new upstream value cancels the
 * inner flow and starts a fresh one. Stored content ids are resolved to teasers through the search
 * repository. On each successful resolution, ids that did not resolve are deleted, and the teasers
 * get permissions added through the delegated AddPermissionToTeaserWidget. If the user is not
 * signed in, the toggle is off or no profile is selected, the flow emits an empty success at once.
 */
package de.elletec.plus.functionality.search

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.search.abstractions.SearchRepository
import de.elletec.plus.functionality.search.entities.SearchImageSizeWrapper
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetRecentSearchesUseCase @Inject constructor(
    private val featureTogglesRepository: FeatureTogglesRepository,
    private val selectedProfileUseCase: GetSelectedProfileUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
    private val searchRepository: SearchRepository,
    private val addPermissionToTeaserWidget: AddPermissionToTeaserWidgetImpl,
    private val deleteSingleRecentSearchForProfileUseCase: DeleteSingleRecentSearchForProfileUseCase,
) : AddPermissionToTeaserWidget by addPermissionToTeaserWidget {

    operator fun invoke(
        imageSizes: SearchImageSizeWrapper,
        isTv: Boolean,
    ): Flow<LoadEvent<List<TeaserWidget>>> {
        val authStateFlow = authStateUseCase.getAuthState()

        return authStateFlow.flatMapLatest { authState ->
            val recentSearchesFeatureToggleSpecification = if (isTv) {
                FeatureToggleSpecification.TvRecentSearches
            } else {
                FeatureToggleSpecification.RecentSearches
            }

            featureTogglesRepository.observeToggle(
                toggleSpec = recentSearchesFeatureToggleSpecification,
            ).flatMapLatest { recentSearchesFeature ->
                if (recentSearchesFeature.isEnabled && authState is AppAuthState.SignedIn) {
                    selectedProfileUseCase.getSelectedProfile().flatMapLatest { profile ->
                        if (profile != null) {
                            getRecentSearches(profile, imageSizes)
                        } else {
                            flowOf(LoadEvent.Success(emptyList()))
                        }
                    }
                } else {
                    flowOf(LoadEvent.Success(emptyList()))
                }
            }
        }
    }

    private fun getRecentSearches(
        profile: Profile,
        imageSizes: SearchImageSizeWrapper
    ): Flow<LoadEvent<List<TeaserWidget>>> {
        return searchRepository.observeRecentSearches(
            profileId = profile.id,
        ).flatMapLatest { recentSearches ->
            val allRRNs = recentSearches.map { it.contentId }
            val resolvedEntities = searchRepository.observeTeasers(
                rrns = allRRNs,
                imageSizes = imageSizes,
            )

            resolvedEntities.map { event ->
                when (event) {
                    LoadEvent.Loading -> LoadEvent.Loading
                    is LoadEvent.Error -> event

                    is LoadEvent.Success -> {
                        // This runs inside map, so all deletions finish before the success is
                        // emitted. If observeRecentSearches then emits a shorter list,
                        // flatMapLatest drops this resolution and starts one for the new list.
                        deleteOutdatedRecentSearches(
                            allRRNs = allRRNs,
                            resolvedRRNs = event.data,
                        )
                        LoadEvent.Success(event.data.map { it.addPermission() })
                    }
                }
            }
        }
    }

    /**
     * Deletes recent searches whose RRN can no longer be resolved to entities.
     * @param allRRNs all RRNs that user searched so far.
     * @param resolvedRRNs RRNs that could be resolved to [TeaserWidget] entities.
     */
    private suspend fun deleteOutdatedRecentSearches(
        allRRNs: List<String>,
        resolvedRRNs: List<TeaserWidget>
    ) {
        val resolvedSearches = resolvedRRNs.map {
            it.id
        }

        // subtract returns a set: ids [a, b, b, c] with teasers a and c delete b once. Each
        // deletion flow is collected to completion before the next one starts.
        allRRNs.subtract(resolvedSearches).forEach { searchRRN ->
            deleteSingleRecentSearchForProfileUseCase(rrn = searchRRN).collect()
        }
    }

}
