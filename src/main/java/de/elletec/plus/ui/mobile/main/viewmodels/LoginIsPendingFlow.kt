/*
 * Exposes a LoginHandlerState flow as a Boolean flow telling whether login is pending, mapping
 * each state through LoginIsPendingCollector.
 */
package de.elletec.plus.ui.mobile.main.viewmodels

import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoginIsPendingFlow(
    private val source: Flow<LoginHandlerState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(LoginIsPendingCollector(collector))
}
