/*
 * Packs the loading flag, the data flag and the repository error into a MusicErrorState, passing
 * each one unchanged in that order.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.utils.core.loading.error.AppError

internal class ErrorStateMapper {
    suspend fun runWith(
        isLoading: Boolean,
        hasData: Boolean,
        repoError: AppError,
    ): MusicErrorState {
        return MusicErrorState(isLoading, hasData, repoError)
    }
}
