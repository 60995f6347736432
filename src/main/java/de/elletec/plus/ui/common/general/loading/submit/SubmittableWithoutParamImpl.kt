/*
 * Runs a parameterless submit: the event factory is called, its values are turned into loading
 * states, and each state is emitted into the shared mutable state flow.
 */
package de.elletec.plus.ui.common.general.loading.submit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

private class SubmittableWithoutParamImpl<T : Any> : SubmittableWithoutParam<T> {

    private lateinit var createSubmitEvent: () -> Flow<T>
    private lateinit var loadingState: MutableStateFlow<SubmitLoadingState<T>>

    private suspend fun submitWithoutParam() {
        val flow = createSubmitEvent().toSubmitLoadingStates()
        flow.collect {
            loadingState.emit(it)
        }
    }
}
