package de.elletec.plus.functionality.watch.livetv

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import kotlinx.coroutines.flow.first

class HasAccessToStationUseCase(private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase) {
    /**
     * A null mediaTier is still passed on; a null answer from the first emission counts as granted
     * access.
     */
    suspend fun hasAccessToStation(mediaTier: MediaTier?): Boolean {
        return hasAccessToMediaTierUseCase.observeAccess(
            Media(
                ContentType.STATION, mediaTier,
            ),
        ).first() ?: true
    }
}
