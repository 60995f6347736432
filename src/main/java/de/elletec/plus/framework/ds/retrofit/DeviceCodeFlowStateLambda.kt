/*
 * Turns one device polling command into device code flow states sent to the given collector. For a
 * Continue command it unwraps the load event. Loading becomes Loading. Success emits the code and
 * then forwards every state from polling in the stored scope. Errors become a NoConnection failure
 * or go to impl's unknown-error handler. Cancel emits AlreadyAuthenticated.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl.DevicePollingCommand
import de.elletec.plus.functionality.core.auth.entities.DeviceCodeFlowState
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DeviceCodeFlowStateLambda(
    private val impl: RetrofitDataSourceImpl,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(collector: FlowCollector<DeviceCodeFlowState>, it: DevicePollingCommand) {
        when (it) {
            is DevicePollingCommand.Continue -> {
                when (val it = it.loadingEvent) {
                    LoadEvent.Loading -> collector.emit(DeviceCodeFlowState.Loading)
                    is LoadEvent.Success -> {
                        val data = it.data
                        collector.emit(DeviceCodeFlowState.CodeAvailable(data))
                        // CodeAvailable is emitted first so collectors see the code before any
                        // poll result. emitAll then suspends until the polling flow completes, so
                        // this call stays active for the whole polling run.
                        collector.emitAll(
                            impl.startPollingForDeviceAuthStateOf(
                                data.deviceCode,
                                data.interval,
                                data.expiresIn,
                                scope
                            )
                        )
                    }
                    is LoadEvent.Error -> when (it.error) {
                        is CoreError.Client.NoConnection -> collector.emit(
                            DeviceCodeFlowState.Failed(
                                DeviceCodeFlowState.DeviceCodeFlowErrorReason.NoConnection
                            )
                        )
                        else -> with(impl) { collector.handleUnknownPollingError() }
                    }
                }
            }
            // Cancel emits AlreadyAuthenticated directly and starts no polling.
            DevicePollingCommand.Cancel -> collector.emit(DeviceCodeFlowState.AlreadyAuthenticated)
        }
    }
}
