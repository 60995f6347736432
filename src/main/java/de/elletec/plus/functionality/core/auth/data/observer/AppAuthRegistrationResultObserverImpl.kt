/*
 * Relays result intents to callers suspended in awaitResult through a shared flow with no replay
 * and no buffer; each waiter takes the first intent and stops collecting.
 */
package de.elletec.plus.functionality.core.auth.data.observer

import javax.inject.Inject
import android.content.Intent
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class AppAuthRegistrationResultObserverImpl @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : AppAuthRegistrationResultObserver {

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    private val resultFlow = MutableSharedFlow<Intent>()

    override fun notifyResultAvailable(intent: Intent) {
        // With no replay, an intent emitted while nobody collects is dropped, so awaitResult must
        // already be waiting; emit runs in a launched coroutine because this method is not
        // suspending.
        scope.launch {
            resultFlow.emit(intent)
        }
    }

    override suspend fun awaitResult(): Intent {
        return resultFlow.first()
    }
}
