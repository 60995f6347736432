/*
 * Turns an auth state into polling commands for the collector: a guest gets the user-code flow
 * with each load event wrapped as Continue, and a signed-in user gets a single Cancel.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl.DevicePollingCommand
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * emitAll suspends until the chosen flow completes, so every command reaches the collector before
 * this returns.
 */
internal suspend fun FlowCollector<DevicePollingCommand>.emitUserCodeCommands(impl: RetrofitDataSourceImpl, authState: AppAuthState) = when (authState) {
    is AppAuthState.Guest -> impl.getUserCodeFlowOf().map { loadingEvent -> DevicePollingCommand.Continue(loadingEvent) }
    is AppAuthState.SignedIn -> flowOf(DevicePollingCommand.Cancel)
}.let { flow -> emitAll(flow) }
