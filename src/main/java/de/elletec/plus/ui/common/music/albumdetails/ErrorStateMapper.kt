package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.ui.common.music.common.MusicErrorState
import de.elletec.plus.utils.core.loading.error.AppError

/** Combines the two flags and the error into the album's error state. */
internal class ErrorStateMapper {
    /**
     * Arguments pass straight through in order; this function never actually suspends.
     */
    suspend operator fun invoke(isLoading: Boolean, isRefreshing: Boolean, error: AppError): MusicErrorState =
        MusicErrorState(
            isLoading,
            isRefreshing,
            error,
        )
}
