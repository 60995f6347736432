package de.elletec.plus.functionality.core.settings.abstractions

import de.elletec.plus.functionality.core.settings.entities.FireTvAppUpdate
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow

/**
 * RemoteAppSettingsRepository handles all remote-fetched app settings
 */
interface RemoteAppSettingsRepository {
    /**
     * Observes the remote app settings
     * @return Flow of the remote app settings
     */
    @ExperimentalCoroutinesApi
    fun observeRemoteAppSettings(): Flow<LoadEvent<FireTvAppUpdate>>
}
