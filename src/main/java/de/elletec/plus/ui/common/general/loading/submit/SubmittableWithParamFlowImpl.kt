/*
 * Runs a parameterised submit: the parameter currently held in a state flow is passed to the event
 * factory, and each resulting loading state is emitted into a shared mutable state flow.
 */
package de.elletec.plus.ui.common.general.loading.submit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private class SubmittableWithParamFlowImpl<P : Any, T> : SubmittableWithParamFlow<P, T> {

    private lateinit var createSubmitEvents: (P) -> Flow<T>
    private lateinit var loadingState: MutableStateFlow<SubmitLoadingState<T>>
    private lateinit var parameterFlow: StateFlow<P?>

    private suspend fun submitParameter() {
        // A null parameter aborts the submit with IllegalStateException before any event flow is
        // built.
        val parameter = parameterFlow.value ?: throw IllegalStateException("Parameter flow doesn't contain value")
        val flow = createSubmitEvents(parameter).toSubmitLoadingStates()
        flow.collect {
            loadingState.emit(it)
        }
    }
}
