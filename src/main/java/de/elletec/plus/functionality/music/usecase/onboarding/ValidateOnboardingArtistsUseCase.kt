package de.elletec.plus.functionality.music.usecase.onboarding

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository
import de.elletec.plus.functionality.music.entities.DeezerOnboardingContextInput
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoritesUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Validates the artists picked in the onboarding artist picker with the music service and, once it accepts them,
 * adds them to the music favourites (written from its factory and its caller AddOnBoardingArtistToFavoriteUseCase).
 * Emits true when both steps succeeded, false when the service did not accept the pick.
 */
class ValidateOnboardingArtistsUseCase @Inject constructor(
    private val repository: OnboardingRepository,
    private val addMusicFavoritesUseCase: AddMusicFavoritesUseCase,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(serviceIds: List<String>, origin: MusicFavoriteOrigin): Flow<LoadEvent<Boolean>> =
        repository.saveOnboardingArtists(serviceIds, DeezerOnboardingContextInput.ARTISTS_PICKER)
            .flatMapConcat<LoadEvent<Boolean>, LoadEvent<Boolean>> { event ->
                when {
                    event is LoadEvent.Success && event.data ->
                        addMusicFavoritesUseCase(
                            serviceIds.map { createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, it) },
                            origin,
                        ).map<LoadEvent<Unit>, LoadEvent<Boolean>> { added ->
                            when (added) {
                                is LoadEvent.Success -> LoadEvent.Success(true)
                                is LoadEvent.Error -> LoadEvent.Error(added.error)
                                LoadEvent.Loading -> LoadEvent.Loading
                            }
                        }
                    else -> flowOf(event)
                }
            }
}
