/*
 * Emits true downstream for each LoginHandlerState that is LoginIsPending, and false for every
 * other state.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginIsPendingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<LoginHandlerState> {
    override suspend fun emit(value: LoginHandlerState) =
        collector.emit(value is LoginHandlerState.LoginIsPending)
}
