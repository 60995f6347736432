/*
 * Declares the remote contract for view progress. One call streams load events carrying a
 * FireTvAppUpdate, and the other posts progress for a profile.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.functionality.core.settings.entities.FireTvAppUpdate
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface ApiDataSource {
    fun observeViewProgress(
    ): Flow<LoadEvent<FireTvAppUpdate>>

    /**
     * Success carries no payload, so callers can only tell whether the post finished or failed.
     */
    fun postViewProgress(
        profileToken: String,
        progress: MediaEventViewProgress
    ): Flow<LoadEvent<Unit>>
}
