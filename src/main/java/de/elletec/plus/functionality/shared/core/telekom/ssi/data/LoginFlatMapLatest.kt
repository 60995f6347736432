/*
 * Supplies a transform body that ignores its Unit input and forwards every LoadEvent from the
 * repository's login call, made with the manager's loginRequests.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoginFlatMapLatest(private val manager: TelekomSsiStateManagerImpl) {

    suspend fun FlowCollector<LoadEvent<Unit>>.invoke(state: Unit) {
        emitAll(manager.authenticationRepository.login(manager.loginRequests))
    }
}
