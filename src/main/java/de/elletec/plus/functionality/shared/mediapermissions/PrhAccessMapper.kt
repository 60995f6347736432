/*
 * Turns profile permissions and purchase state into a PrhAccess, checking the when branches in
 * order so the first match wins.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

class PrhAccessMapper @Inject constructor() {
    fun toAccess(
        profilePermissions: AudiobooksProfilePermissions,
        purchased: Boolean,
    ): PrhAccess {
        // Example: base permission granted, bought permission denied, not purchased gives Denied
        // for the bought permission, not NeedPurchase. When purchased, only the fourth branch can
        // refuse, and the base permission is not checked.
        return when {
            !profilePermissions.accessPrhAudiobooks.isGranted && !purchased -> {
                PrhAccess.Denied(profilePermissions.accessPrhAudiobooks.permission)
            }

            !profilePermissions.accessBoughtPrhAudiobooks.isGranted && !purchased -> {
                PrhAccess.Denied(profilePermissions.accessBoughtPrhAudiobooks.permission)
            }

            profilePermissions.accessPrhAudiobooks.isGranted && !purchased -> {
                PrhAccess.NeedPurchase
            }

            !profilePermissions.accessBoughtPrhAudiobooks.isGranted && purchased -> {
                PrhAccess.PurchasedButDenied(profilePermissions.accessBoughtPrhAudiobooks.permission)
            }

            else -> PrhAccess.Granted
        }
    }
}
