/*
 * Builds a SubmittableWithParam inside a ViewModel, defaulting to viewModelScope so launched
 * submits are cancelled with the ViewModel, and starting in SubmitLoadingState.Idle unless another
 * initial value is given.
 */
package de.elletec.plus.ui.common.general.loading.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
fun <P : Any, T> ViewModel.SubmittableWithParam(
    scope: CoroutineScope = viewModelScope,
    initialValue: SubmitLoadingState<T> = SubmitLoadingState.Idle,
    createSubmitEvents: (P) -> Flow<T>
): SubmittableWithParam<P, T> {
    return SubmittableWithParamImpl(scope, initialValue, createSubmitEvents)
}
