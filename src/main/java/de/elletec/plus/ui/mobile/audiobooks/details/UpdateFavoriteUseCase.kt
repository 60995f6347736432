/*
 * Saves an audiobook's favorite flag remotely and copies a confirmed change into offline storage.
 * invoke returns the remote save flow with a side effect on each event. Loading and error events
 * pass through untouched. A success whose response reports success writes the same profile, rrn
 * and flag offline, and a response reporting failure sends an error log instead. Events reach the
 * collector unchanged, and nothing runs until the flow is collected.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.audiobooks.favorites.usecase.SaveFavoriteUseCase
import de.elletec.plus.functionality.audiobooks.offline.usecase.SaveOfflineFavoriteUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class UpdateFavoriteUseCase @Inject constructor(
    private val saveFavoriteUseCase: SaveFavoriteUseCase,
    private val saveOfflineFavoriteUseCase: SaveOfflineFavoriteUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) {

    operator fun invoke(params: Params): Flow<LoadEvent<AudiobookFavoriteResponse>> {
        return saveFavoriteUseCase.setFavorite(rrn = params.rrn, isFavorite = params.isFavorite).onEach { event ->
            when (event) {
                LoadEvent.Loading, is LoadEvent.Error -> Unit
                is LoadEvent.Success -> {
                    // A successful load event can still carry a Failed response, so the payload is
                    // checked apart from the load result.
                    when (event.data) {
                        is AudiobookFavoriteResponse.Success -> {
                            // The offline copy is written only after the server reports success,
                            // so a rejected change is never stored locally.
                            saveOfflineFavoriteUseCase(
                                profile = params.profile,
                                itemId = params.rrn,
                                favorite = params.isFavorite,
                            )
                        }

                        is AudiobookFavoriteResponse.Failed -> {
                            sendErrorLogUseCase(code = ErrorCode.A50100_AddRemoveFavoriteError)
                        }
                    }
                    LoadEvent.Success(Unit)
                }
            }
        }
    }

    /**
     * profile is used only for the offline save; rrn identifies the audiobook for both the remote
     * and offline saves.
     */
    data class Params(
        val profile: Profile,
        val rrn: Rrn,
        val isFavorite: Boolean,
    )
}
