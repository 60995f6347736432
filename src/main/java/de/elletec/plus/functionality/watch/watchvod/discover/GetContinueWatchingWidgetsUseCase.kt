/*
 * Streams the continue-watching teaser rows as load events, and restarts whenever the auth state
 * or the selected profile emits. With a profile, watch rows from the repository go through
 * MediaAccessMapper on success. Without a profile, a single empty success is emitted. Loading and
 * Error events pass through untouched.
 */
package de.elletec.plus.functionality.watch.watchvod.discover

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.mediapermissions.MediaAccessMapper
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetContinueWatchingWidgetsUseCase @Inject constructor(
    private val repo: VideoRowsRepository,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase

) {

    operator fun invoke(): Flow<LoadEvent<List<TeaserWidgetWatchWithMetaInfo>>> {
        // flatMapLatest cancels the previous profile and rows subscription on each new auth state,
        // so rows collected under an older auth state stop being emitted.
        return getAuthStateUseCase.getAuthState().flatMapLatest { authState ->
            getSelectedProfileUseCase.getSelectedProfile()
                .flatMapLatest { selectedProfile ->
                    if (selectedProfile != null) {
                        // Each profile emission likewise cancels the previous getWatchRows
                        // collection and starts a fresh one.
                        repo.getWatchRows().map {
                            when (it) {
                                is LoadEvent.Success -> {
                                    // Only successful data is mapped, and a new MediaAccessMapper
                                    // is built from hasAccessToMediaTierUseCase for every success
                                    // emission.
                                    LoadEvent.Success(
                                        MediaAccessMapper(hasAccessToMediaTierUseCase)
                                            .addAccessToTeaserWidgets(it.data)
                                    )
                                }

                                is LoadEvent.Loading, is LoadEvent.Error -> {
                                    // Loading and Error are re-emitted as they are, so the caller
                                    // still sees progress and failures.
                                    it
                                }
                            }
                        }
                    } else {
                        // Without a selected profile there is nothing to continue watching.
                        flowOf(LoadEvent.Success<List<TeaserWidgetWatchWithMetaInfo>>(emptyList()))
                    }
                }
        }
    }
}
