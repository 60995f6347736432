/*
 * Maps login load events to profile load events. Errors and Loading pass through unchanged. A
 * success starts loading profiles within LOGIN_TIMEOUT; if that fails or times out, the
 * authentication state is cleared and a FetchProfilesFailed error is emitted instead.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(
    private val collector: FlowCollector<LoadEvent<List<Profile>>>,
    private val manager: TelekomSsiStateManagerImpl,
) : FlowCollector<LoadEvent<*>> {

    override suspend fun emit(result: LoadEvent<*>) {
        collector.emit(
            when (result) {
                is LoadEvent.Error -> result
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Success -> try {
                    withTimeout(LOGIN_TIMEOUT) {
                        loginProfiles(manager)
                    }
                } catch (exception: Exception) {
                    // A timeout is itself a CancellationException, so it is excluded here and
                    // becomes an error. Any other cancellation is rethrown, so the caller's
                    // cancellation still stops the flow.
                    if (exception is CancellationException && exception !is TimeoutCancellationException) throw exception
                    // Failure or timeout while fetching profiles: drop the login state
                    manager.authenticationRepository.clear()
                    LoadEvent.Error(CoreError.Login.FetchProfilesFailed)
                }
            }
        )
    }
}
