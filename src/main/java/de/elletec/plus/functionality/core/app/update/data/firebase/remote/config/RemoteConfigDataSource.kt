/*
 * Supplies the two remote configs through suspending calls; failures surface as exceptions, which
 * RemoteConfigRepositoryImpl turns into error events.
 */
package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config

import de.elletec.plus.functionality.core.app.update.entities.MobileRemoteConfig
import de.elletec.plus.functionality.core.app.update.entities.TvRemoteConfig

internal interface RemoteConfigDataSource {
    suspend fun fetchMobileRemoteConfig(): MobileRemoteConfig
    suspend fun fetchTvRemoteConfig(): TvRemoteConfig
}
