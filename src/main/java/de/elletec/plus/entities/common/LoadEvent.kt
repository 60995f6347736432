package de.elletec.plus.entities.common

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Suspends until the first [LoadEvent.Success] and returns its data.
 * Fails if the flow completes without one.
 */
suspend fun <T> Flow<LoadEvent<T>>.data(): T = filterIsInstance<LoadEvent.Success<T>>().first().data

/**
 * Returns the data of the first [LoadEvent.Success], or null if the flow completes without one.
 */
suspend inline fun <T> Flow<LoadEvent<out T>>.dataOrNull(): T? =
    filterIsInstance<LoadEvent.Success<T>>().firstOrNull()?.data

/**
 * Shortcut to extract the data as a Flow.
 */
inline fun <T> Flow<LoadEvent<out T>>.dataFlow(): Flow<T> = mapNotNull { it.dataOrNull }

/**
 * Filters the [LoadEvent.Result], and if it is a [LoadEvent.Error], returns the [AppError].
 */
suspend fun <T> Flow<LoadEvent<T>>.errorDataOrNull(): AppError? = result<T>().let {
    // result() skips Loading and returns the first Success or Error; if the flow completes without
    // either, first() throws before this when runs.
    when (it) {
        is LoadEvent.Error -> it.error
        is LoadEvent.Success -> null
        else -> throw IllegalStateException("This can' happen")
    }
}

/**
 * Emits the [AppError] of every [LoadEvent] that carries one.
 */
inline fun <T> Flow<LoadEvent<T>>.errorFlow(): Flow<AppError> = mapNotNull { it.errorOrNull }

/**
 * Maps every [LoadEvent] to its [AppError], or null if it carries none.
 */
fun <T> Flow<LoadEvent<T>>.errorOrNullFlow(): Flow<AppError?> = map { it.errorOrNull }

/**
 * Returns true if the [LoadEvent] is [LoadEvent.Loading].
 */
val LoadEvent<*>.isLoading: Boolean get() = this is LoadEvent.Loading

/**
 * Maps every [LoadEvent] to whether it is [LoadEvent.Loading].
 */
fun Flow<LoadEvent<*>>.isLoadingFlow(): Flow<Boolean> = map { it is LoadEvent.Loading }

/**
 * Runs the [transform] function if the [LoadEvent] is a [LoadEvent.Success]. Otherwise
 * return the error as Type-R.
 */
inline fun <T : Any, R> LoadEvent<T>.map(
    transform: (T) -> R
): LoadEvent<R> = when (this) {
    is LoadEvent.Error -> this
    is LoadEvent.Success -> LoadEvent.Success(transform(this.data))
    is LoadEvent.Loading -> LoadEvent.Loading
}

/**
 * Same as [map], but [transform] can suspend the coroutine.
 */
suspend inline fun <T : Any, R> LoadEvent<T>.mapSuspending(
    transform: suspend (T) -> R
): LoadEvent<R> = when (this) {
    is LoadEvent.Error -> this
    is LoadEvent.Success -> LoadEvent.Success(transform(this.data))
    is LoadEvent.Loading -> LoadEvent.Loading
}

/**
 * Drops every Loading event and maps each later Success or Error to one R, so the returned flow
 * emits once per result, not only for the first.
 */
inline fun <T : Any, R : Any> Flow<LoadEvent<T>>.mapDataAndError(
    crossinline onSuccess: (T) -> R,
    crossinline onError: (AppError) -> R
): Flow<R> = this.filterIsInstance<LoadEvent.Result<T>>().map {
    // Success and Error cover every Result here, so this when needs no else branch.
    when (it) {
        is LoadEvent.Success -> onSuccess(it.data)
        is LoadEvent.Error -> onError(it.error)
    }
}

/**
 * Runs [action] with the data of every [LoadEvent.Success] and passes all events on.
 */
inline fun <T : Any> Flow<LoadEvent<T>>.onSuccess(
    crossinline action: suspend (T) -> Unit
): Flow<LoadEvent<T>> = onEach {
    // The event is passed downstream only after action returns; if action throws, the whole flow
    // fails.
    if (it is LoadEvent.Success) {
        action(it.data)
    }
}

/**
 * Runs [action] with the [AppError] of every [LoadEvent.Error] and passes all events on.
 */
inline fun <T : Any> Flow<LoadEvent<T>>.onError(
    crossinline action: suspend (AppError) -> Unit
): Flow<LoadEvent<T>> = onEach {
    // The event is passed downstream only after action returns; if action throws, the whole flow
    // fails.
    if (it is LoadEvent.Error) {
        action(it.error)
    }
}

/**
 * Extracts the loading result from a LoadEvent Flow.
 */
suspend fun <T> Flow<LoadEvent<T>>.result(): LoadEvent.Result<T> =
    filterIsInstance<LoadEvent.Result<T>>().first()

/**
 * Extracts the loading result from a LoadEvent Flow.
 */
suspend inline fun <T : Any> Flow<LoadEvent<T>>.resultOrNull(): LoadEvent.Result<T?>? =
    filterIsInstance<LoadEvent.Result<T?>>().firstOrNull()

/**
 * Returns the data of the first loading result if it is a [LoadEvent.Success], otherwise null.
 */
suspend inline fun <T : Any> Flow<LoadEvent<T>>.resultDataOrNull(): T? {
    // Only the first result counts: an Error here yields null even if a Success follows, and a
    // flow with no result throws instead of returning null.
    val result = result<T>()

    return if (result is LoadEvent.Success) {
        result.dataOrNull
    } else {
        null
    }
}
