/*
 * Chooses the main action for a Deezer audiobook from the profile's permissions: start or toggle
 * when access is granted, otherwise an upsell carrying the missing permission.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.DeezerAccess
import de.elletec.plus.functionality.shared.mediapermissions.DeezerAccessMapper
import javax.inject.Inject

class GetDeezerAudiobookCallToActionUseCase @Inject constructor(private val deezerAccessMapper: DeezerAccessMapper) {

    sealed class CallToAction {

        /**
         * User has access
         */
        data object StartOrToggle : CallToAction()

        /**
         * User has no access.
         */
        data class Upsell(val missingPermission: Permission.Audiobooks<Boolean>) : CallToAction()
    }

    operator fun invoke(profilePermissions: AudiobooksProfilePermissions): CallToAction {
        val deezerAccess = deezerAccessMapper.toDeezerAccess(profilePermissions)
        // The when has no else and its result is returned, so it must cover every DeezerAccess
        // case; adding a case there fails compilation here until it is handled.
        return when (deezerAccess) {
            is DeezerAccess.Denied -> CallToAction.Upsell(deezerAccess.missingPermission)
            DeezerAccess.Granted -> CallToAction.StartOrToggle
        }
    }
}
