package de.elletec.plus.functionality.watch.livetv

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.toContentType
import kotlinx.coroutines.flow.first

/**
 * Use case for checking if the user has access to a catch-up item.
 *
 * @property hasAccessToMediaTierUseCase The use case for checking if the user has access to a media tier.
 */
class HasAccessToCatchUpItemUseCase @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
) {
    suspend fun hasAccessToCatchUpItem(catchUpItem: CatchUpItem): Boolean {
        return when (catchUpItem) {
            is CatchUpItem.Vod -> {
                // The EPG item type decides which content type the media tier check uses.
                val contentType = catchUpItem.type.toContentType()

                // Only the first emission is read, so later permission changes are ignored; a null
                // answer counts as accessible.
                hasAccessToMediaTierUseCase.observeAccess(
                    Media(contentType, catchUpItem.vodMetaData.mediaTier),
                ).first() ?: true
            }
            else -> {
                // Non-VOD items are always treated as accessible.
                true
            }
        }
    }
}
