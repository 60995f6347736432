package de.elletec.plus.ui.common.general.loading.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * A submittable in this view model's scope whose action answers with load events (the follow and
 * notification buttons' add/remove calls); its state keeps each event as the submit's value.
 */
fun <P : Any, T> ViewModel.createSubmittableWithParam(
    createSubmitEvents: (P) -> Flow<LoadEvent<T>>,
): SubmittableWithParam<P, LoadEvent<T>> =
    SubmittableWithParamImpl(viewModelScope, SubmitLoadingState.Idle, createSubmitEvents)

/** The submittable's states. */
val <P : Any, T> SubmittableWithParam<P, T>.loadingState: Flow<SubmitLoadingState<T>>
    get() = flow

/** Whether the submit runs: its flow has not answered yet, or its load event is Loading. */
fun <T> Flow<SubmitLoadingState<LoadEvent<T>>>.loadingFlow(): Flow<Boolean> =
    map { state -> state.isLoading() || state.successValue() == LoadEvent.Loading }

/** The data of every successful submit. */
fun <T> Flow<SubmitLoadingState<LoadEvent<T>>>.resultFlow(): Flow<T> =
    mapNotNull { state -> (state.successValue() as? LoadEvent.Success<T>)?.data }

/** The error of every failed submit. */
fun <T> Flow<SubmitLoadingState<LoadEvent<T>>>.submitStateFlow(): Flow<AppError> =
    mapNotNull { state ->
        (state as? SubmitLoadingState.Error)?.error ?: (state.successValue() as? LoadEvent.Error)?.error
    }
