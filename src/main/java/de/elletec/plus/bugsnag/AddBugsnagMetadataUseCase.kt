/*
 * Mirrors the app's sign-in state into Bugsnag crash metadata. A singleton use case launches, on
 * its own background scope, a collector of the auth-state flow, and on each emission writes the
 * account id under the "customer" section. Guests get a fixed marker instead of a uid.
 */
package de.elletec.plus.bugsnag

import com.bugsnag.android.Bugsnag
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
@ExperimentalCoroutinesApi
class AddBugsnagMetadataUseCase @Inject constructor(
    private val getAuthStateUseCase: GetAuthStateUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope, and nothing
     * in this class cancels the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /** Keeps the Bugsnag "customer" metadata in sync with the current account id. */
    operator fun invoke() {
        // Each invoke() starts another collector, so calling it twice leaves two collectors
        // writing the same key.
        scope.launch {
            getAuthStateUseCase
                .getAuthState()
                .collectLatest {
                    val authState = it
                    val accountId =
                        when (authState) {
                            is AppAuthState.SignedIn -> authState.uid
                            is AppAuthState.Guest -> "GUEST"
                        }
                    // Writes are skipped while Bugsnag is not started, so a state emitted before
                    // start-up stays unrecorded until the next emission.
                    if (Bugsnag.isStarted()) {
                        Bugsnag.addMetadata("customer", "accountId", accountId)
                    }
                }
        }
    }
}
