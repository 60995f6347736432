/*
 * Packs the pull-to-refresh, favorite action and device restriction inputs into one
 * MusicErrorState.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.utils.core.loading.error.AppError

internal object ErrorStateCombiner {
    suspend fun combine(
        isPullToRefreshLoading: Boolean,
        isFavoriteActionLoading: Boolean,
        isDeviceRestrictionAppError: AppError?
    ): MusicErrorState {
        // Arguments are passed by position, so their order must match the MusicErrorState
        // constructor; a null error is passed on unchanged.
        return MusicErrorState(
            isPullToRefreshLoading,
            isFavoriteActionLoading,
            isDeviceRestrictionAppError
        )
    }
}
