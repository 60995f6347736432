/*
 * Triggers a logout in a background scope and then signals it through a shared flow that observers
 * collect through the interface.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class ForceLogoutStateNotifierImpl @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher,
    private val logOutUseCase: LogOutUseCase
) : ForceLogoutStateNotifier {

    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)
    /**
     * There is no replay, so an emit with no active collector is lost, and emit suspends until the
     * current collectors take it.
     */
    private val logoutSignal = MutableSharedFlow<Unit>()

    override fun observeForceLogout(): Flow<Unit> = logoutSignal

    // Logs the user out, then notifies observers of the forced logout.
    operator fun invoke() {
        // Logout runs before the emit, so collectors get the signal only after logOut has
        // returned, and nothing is emitted if it throws.
        scope.launch {
            logOutUseCase.logOut()
            logoutSignal.emit(Unit)
        }
    }
}
