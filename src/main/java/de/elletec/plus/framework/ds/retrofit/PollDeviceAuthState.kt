/*
 * Repeatedly fetches the device auth state for a user code and passes each settled result to
 * handleAuthResultOf. It then waits for the delay that handleAuthResultOf returns before the next
 * request.
 */
package de.elletec.plus.framework.ds.retrofit

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl.DevicePollingCommand
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

// Polls the device auth state until this coroutine or the optional outer scope is no longer active.
internal suspend fun CoroutineScope.pollDeviceAuthState(handleScope: CoroutineScope?, impl: RetrofitDataSourceImpl, userCode: String, savedRef: Ref.ObjectRef<Duration>, collector: FlowCollector<DevicePollingCommand>) {
    // The delay is kept in a shared Ref, so the caller can read the latest value after the loop
    // ends.
    while (currentCoroutineContext().isActive && (handleScope == null || handleScope.isActive)) {
        // first() suspends until a non-Loading event arrives, and throws if the flow completes
        // without one.
        val authState = impl.getDeviceAuthStateOf(userCode)
            .filter { loadingEvent -> loadingEvent !is LoadEvent.Loading }
            .first()
        // The previous delay goes in, and the value returned becomes the next wait.
        savedRef.element = impl.handleAuthResultOf(authState, collector, savedRef.element, this)
        delay(savedRef.element.inWholeMilliseconds)
    }
}
