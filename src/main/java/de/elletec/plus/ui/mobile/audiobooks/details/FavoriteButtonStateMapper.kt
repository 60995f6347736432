/*
 * Computes the favorite button state for the audiobook details screen. map pulls the success value
 * out of the favorite update's submit state and passes it on to mapFavoriteState. That method
 * checks the profile first, then whether an update is loading, then the update response, and
 * finally the audiobook's own favorite flag. A successful update response therefore takes priority
 * over the favorite data passed in.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState
import de.elletec.plus.ui.common.general.loading.submit.isLoading
import de.elletec.plus.ui.common.general.loading.submit.successValue
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.FavoriteButtonState

class FavoriteButtonStateMapper @Inject constructor() {

    /**
     * Deezer audiobooks upsell AccessDeezerAudiobooks; every other origin upsells
     * AccessPrhAudiobooks.
     */
    private fun permissionFor(origin: Audiobook.Origin) = if (origin == Audiobook.Origin.DEEZER) {
        Permission.Audiobooks.AccessDeezerAudiobooks
    } else {
        Permission.Audiobooks.AccessPrhAudiobooks
    }

    private fun mapFavoriteState(
        audiobookOrigin: Audiobook.Origin,
        profile: Profile?,
        updateFavoriteSubmitLoadingState: SubmitLoadingState<*>,
        audiobookFavoriteResponse: AudiobookFavoriteResponse?,
        favorite: Audiobook.Favorite?
    ) =
        when {
            profile == null -> {
                // note: if there was no current selected profile, user cannot save
                FavoriteButtonState.Upsell(
                    missingPermission = permissionFor(audiobookOrigin)
                )
            }
            // While an update is in flight the button shows Loading, even when the audiobook is
            // already marked as a favorite.
            updateFavoriteSubmitLoadingState.isLoading() -> {
                FavoriteButtonState.Loading
            }
            else -> {
                // Example: favorite.isFavorite false but a Success response with value true gives
                // Favorited, because the response is checked first.
                when (audiobookFavoriteResponse) {
                    is AudiobookFavoriteResponse.Success -> {
                        if (audiobookFavoriteResponse.value) {
                            FavoriteButtonState.Favorited(profile = profile)
                        } else {
                            FavoriteButtonState.NotFavorited(profile = profile)
                        }
                    }
                    else -> {
                        // Reached for a Failed or absent response; a null favorite counts as not
                        // favorited.
                        if (favorite != null && favorite.isFavorite) {
                            // no successful update response, fall back to the audiobook's favorite state
                            FavoriteButtonState.Favorited(profile = profile)
                        } else {
                            FavoriteButtonState.NotFavorited(profile = profile)
                        }
                    }
                }
            }
        }

    /**
     * The successValue result is cast to a nullable AudiobookFavoriteResponse, so a null passes
     * through and leads to the fallback on favorite.
     */
    fun map(
        audiobookOrigin: Audiobook.Origin,
        profile: Profile?,
        updateFavoriteSubmitLoadingState: SubmitLoadingState<*>,
        favorite: Audiobook.Favorite?
    ) =
        mapFavoriteState(
            audiobookOrigin = audiobookOrigin,
            profile = profile,
            updateFavoriteSubmitLoadingState = updateFavoriteSubmitLoadingState,
            audiobookFavoriteResponse =
                updateFavoriteSubmitLoadingState.successValue() as AudiobookFavoriteResponse?,
            favorite = favorite
        )
}
