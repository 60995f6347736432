/*
 * Exposes the app's authentication state as a flow that callers can observe.
 */
package de.elletec.plus.functionality.core.auth.abstractions

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.Flow

interface AuthStateProvider {
    val authState: Flow<AppAuthState>
}
