/*
 * Runs a parameterised submit inside the given scope: submit builds the event flow for its
 * argument and forwards each loading state into one state flow, and reset restores the initial
 * value.
 */
package de.elletec.plus.ui.common.general.loading.submit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SubmittableWithParamImpl<P : Any, T>(
    private val scope: CoroutineScope,
    private val initialValue: SubmitLoadingState<T>,
    private val createSubmitEvents: (P) -> Flow<T>
) : SubmittableWithParam<P, T> {

    private val stateFlow = MutableStateFlow(initialValue)
    override val flow: Flow<SubmitLoadingState<T>> = stateFlow

    override fun submit(param: P) {
        // Each call launches a separate coroutine, so overlapping submits can both emit into
        // stateFlow.
        scope.launch {
            val flow = createSubmitEvents(param).toSubmitLoadingStates()
            flow.collect {
                stateFlow.emit(it)
            }
        }
    }

    override fun reset() {
        scope.launch {
            stateFlow.emit(initialValue)
        }
    }
}
