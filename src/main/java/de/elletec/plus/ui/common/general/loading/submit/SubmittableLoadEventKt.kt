package de.elletec.plus.ui.common.general.loading.submit

import androidx.lifecycle.ViewModel
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map

/**
 * A [SubmittableWithParam] in this view model's scope whose action answers with [LoadEvent]s (a use case's flow):
 * Loading while it runs, then the data of its Success or the error of its Error.
 */
fun <P : Any, T> ViewModel.createSubmittableWithParam(submit: (P) -> Flow<LoadEvent<T>>): SubmittableWithParam<P, T> =
    SubmittableWithParam { param: P ->
        submit(param).filterNot { it is LoadEvent.Loading }.map { event ->
            when (event) {
                is LoadEvent.Success -> event.data
                is LoadEvent.Error -> throw SubmitError(event.error)
                LoadEvent.Loading -> error("filtered out above")
            }
        }
    }

/** Carries a LoadEvent's error through the submit flow, which ends with the error it was thrown with. */
private class SubmitError(error: AppError) : Exception(error.toString()), AppError by error

/** Whether each state is a running submit. */
fun <T> Flow<SubmitLoadingState<T>>.isLoadingFlow(): Flow<Boolean> = map { it.isLoading() }

/** The error of every failed submit. */
fun <T> Flow<SubmitLoadingState<T>>.errorFlow(): Flow<AppError> =
    filterIsInstance<SubmitLoadingState.Error>().map { it.error }

/** The result of every successful submit. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<SubmitLoadingState<T>>.filterResult(): Flow<T> =
    filterIsInstance<SubmitLoadingState.Success<*>>().map { it.data as T }
