package de.elletec.plus.ui.common.general.loading.refresh

import de.elletec.plus.utils.core.loading.error.AppError

/**
 * State of data that is loaded once and may be refreshed later: before the first result it is
 * Initial (loading or failed); afterwards Data keeps the last data together with the error and
 * loading flag of the latest refresh.
 */
sealed class RefreshLoadingState<out T> {
    data class Data<out T>(
        val data: T,
        val error: AppError?,
        val isLoading: Boolean,
    ) : RefreshLoadingState<T>()

    sealed class Initial : RefreshLoadingState<Nothing>() {
        data object Loading : Initial()

        data class Error(val error: AppError) : Initial()
    }
}
