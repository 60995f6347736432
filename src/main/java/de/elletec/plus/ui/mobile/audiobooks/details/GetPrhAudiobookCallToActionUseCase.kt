/*
 * Turns a profile's audiobook permissions and purchase state into one CallToAction.
 * PrhAccessMapper decides the access, and getCallToAction only translates each access outcome, so
 * both denial outcomes end up as the same Upsell.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.PrhAccess
import de.elletec.plus.functionality.shared.mediapermissions.PrhAccessMapper
import javax.inject.Inject

class GetPrhAudiobookCallToActionUseCase @Inject constructor(
    private val prhAccessMapper: PrhAccessMapper,
) {

    sealed class CallToAction {
        /** User needs to redeem a credit to get this audiobook. */
        data object RedeemCredit : CallToAction()

        /** User needs additional permissions to access this audiobook. */
        data class Upsell(val missingPermission: Permission.Audiobooks<Boolean>) : CallToAction()

        /** User has access to this audiobook. */
        data object StartOrToggle : CallToAction()
    }

    fun getCallToAction(
        profilePermissions: AudiobooksProfilePermissions,
        purchased: Boolean,
    ): CallToAction {
        // The when has no else branch and is used as the return value, so every PrhAccess kind
        // must be listed; a new kind added to PrhAccess will not compile until it is mapped here.
        return when (val access = prhAccessMapper.toAccess(profilePermissions, purchased)) {
            is PrhAccess.Denied -> {
                CallToAction.Upsell(missingPermission = access.missingPermission)
            }

            is PrhAccess.PurchasedButDenied -> {
                // An audiobook that is already purchased but still lacks a permission gets an
                // upsell, not another credit redemption.
                CallToAction.Upsell(missingPermission = access.missingPermission)
            }

            PrhAccess.NeedPurchase -> {
                CallToAction.RedeemCredit
            }

            PrhAccess.Granted -> {
                CallToAction.StartOrToggle
            }
        }
    }
}
