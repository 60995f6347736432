package de.elletec.plus.ui.common.general.loading.submit

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * State of a one-off action (a submit): nothing sent yet, running, done with its result, or failed.
 */
sealed class SubmitLoadingState<out T> {
    data object Idle : SubmitLoadingState<Nothing>()

    data object Loading : SubmitLoadingState<Nothing>()

    data class Success<out T>(val data: T) : SubmitLoadingState<T>()

    data class Error(val error: AppError) : SubmitLoadingState<Nothing>()
}

/**
 * Loading first, then a Success per result; a failure ends the flow with an Error (a throwable that
 * is no AppError counts as AppError.Unknown).
 */
fun <T> Flow<T>.toSubmitLoadingStates(): Flow<SubmitLoadingState<T>> =
    map<T, SubmitLoadingState<T>> { SubmitLoadingState.Success(it) }
        .onStart { emit(SubmitLoadingState.Loading) }
        .catch { emit(SubmitLoadingState.Error(it as? AppError ?: AppError.Unknown(it))) }

fun SubmitLoadingState<*>.isLoading(): Boolean = this is SubmitLoadingState.Loading

fun SubmitLoadingState<*>.successValue(): Any? = (this as? SubmitLoadingState.Success<*>)?.data
