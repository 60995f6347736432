package de.elletec.plus.ui.common.general.loading.submit

import kotlinx.coroutines.flow.Flow

/**
 * An action that is submitted with a parameter; [flow] tells its state.
 */
interface SubmittableWithParam<P : Any, T> {
    val flow: Flow<SubmitLoadingState<T>>

    fun submit(param: P)

    fun reset()
}
