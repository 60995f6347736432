/*
 * Maps each emitted auth state through UserCodeFlowLambda and forwards the resulting polling
 * commands to the collector. flatMapLatest cancels the previous state's inner flow when a new auth
 * state arrives, so only commands for the latest state continue. The Unit argument is not read.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl.DevicePollingCommand
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

class DevicePollingCommandFlowLambda(private val impl: RetrofitDataSourceImpl) {
    suspend operator fun invoke(it: FlowCollector<DevicePollingCommand>, it1: Unit) = with(impl) {
        it.emitAll(
            authStateProvider.get().authState
                .flatMapLatest(UserCodeFlowLambda(impl))
        )
    }
}
