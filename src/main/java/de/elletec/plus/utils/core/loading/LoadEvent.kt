package de.elletec.plus.utils.core.loading

import de.elletec.plus.utils.core.loading.error.AppError

/**
 * State of a loading operation: [Loading] until a [Result] arrives, which is a [Success] or an [Error].
 */
sealed interface LoadEvent<out T> {

    data object Loading : LoadEvent<Nothing>

    sealed interface Result<out T> : LoadEvent<T>

    data class Success<out T>(val data: T) : Result<T> {
        operator fun invoke(): T = data
    }

    /**
     * Also a [Throwable], so it can be handed to APIs that carry failures as throwables (e.g. paging).
     */
    data class Error(val error: AppError) : Throwable(error.toString()), Result<Nothing> {
        operator fun invoke(): AppError = error
    }

    val dataOrNull: T?
        get() = (this as? Success<T>)?.data

    val errorOrNull: AppError?
        get() = (this as? Error)?.error
}
