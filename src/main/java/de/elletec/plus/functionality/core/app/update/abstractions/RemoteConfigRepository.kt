/*
 * Exposes the mobile and the TV remote config as flows of load events, so callers see loading,
 * then the config or an error.
 */
package de.elletec.plus.functionality.core.app.update.abstractions

import de.elletec.plus.functionality.core.app.update.entities.RemoteConfig
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepository {
    fun observeMobileRemoteConfig(): Flow<LoadEvent<RemoteConfig>>
    fun observeTvRemoteConfig(): Flow<LoadEvent<RemoteConfig>>
}
