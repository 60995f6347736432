package de.elletec.plus.ui.common.general.loading.submit

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow

/** The submittable's states. */
val <P : Any, T> SubmittableWithParam<P, T>.loadingState: Flow<SubmitLoadingState<T>>
    get() = flow

/** Whether the submit runs (createSubmittableWithParam answers a load event's data or its error). */
fun <T> Flow<SubmitLoadingState<T>>.loadingFlow(): Flow<Boolean> = isLoadingFlow()

/** The data of every successful submit. */
fun <T> Flow<SubmitLoadingState<T>>.resultFlow(): Flow<T> = filterResult()

/** The error of every failed submit. */
fun <T> Flow<SubmitLoadingState<T>>.submitStateFlow(): Flow<AppError> = errorFlow()
