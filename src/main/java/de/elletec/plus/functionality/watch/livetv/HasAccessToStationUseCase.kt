/*
 * Decides whether the user may watch a station by building a station-typed media item for its tier
 * and reading one answer from the shared media-tier access check.
 */
package de.elletec.plus.functionality.watch.livetv

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import kotlinx.coroutines.flow.first

class HasAccessToStationUseCase @Inject constructor(private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase) {
    /**
     * Only the first emission of the access check is read.
     */
    suspend fun hasAccessToStation(mediaTier: MediaTier): Boolean {
        // A null first emission counts as access granted, so the method returns true.
        return hasAccessToMediaTierUseCase.observeAccess(
            Media(
                ContentType.STATION, mediaTier,
            ),
        ).first() ?: true
    }
}
