/*
 * Turns a profile's audiobook permissions into a lock state, choosing the rules by the audiobook's
 * origin. PRH and DAV titles use the PRH rules, which also weigh whether the title was purchased.
 * DEEZER titles use the Deezer rules, which ignore purchase. Each when is an exhaustive
 * expression, so a new origin or access variant will not compile until it is mapped here.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.model.AudiobooksLockState

class AudiobooksLockStateMapper @Inject constructor(
    private val prhAccessMapper: PrhAccessMapper,
    private val deezerAccessMapper: DeezerAccessMapper,
) {
    private fun mapDeezerLockState(profilePermissions: AudiobooksProfilePermissions): AudiobooksLockState {
        val deezerAccess = deezerAccessMapper.toDeezerAccess(profilePermissions)
        return when (deezerAccess) {
            is DeezerAccess.Denied -> AudiobooksLockState.DeezerLocked
            DeezerAccess.Granted -> AudiobooksLockState.DeezerUnlocked
        }
    }

    /**
     * Four outcomes; for example, NeedPurchase maps to PrhRedeemable and PurchasedButDenied to
     * PrhRedeemedButLocked.
     */
    private fun mapPrhLockState(profilePermissions: AudiobooksProfilePermissions, purchased: Boolean): AudiobooksLockState {
        val prhAccess = prhAccessMapper.toAccess(profilePermissions, purchased)
        return when (prhAccess) {
            is PrhAccess.Denied -> AudiobooksLockState.PrhLocked
            is PrhAccess.PurchasedButDenied -> AudiobooksLockState.PrhRedeemedButLocked
            PrhAccess.Granted -> AudiobooksLockState.PrhUnlocked
            PrhAccess.NeedPurchase -> AudiobooksLockState.PrhRedeemable
        }
    }

    fun toLockState(
        profilePermissions: AudiobooksProfilePermissions,
        audiobookOrigin: Audiobook.Origin,
        purchased: Boolean,
    ): AudiobooksLockState =
        when (audiobookOrigin) {
            // DAV shares the PRH path, so purchased affects both origins. For DEEZER it is unused.
            Audiobook.Origin.PRH, Audiobook.Origin.DAV -> mapPrhLockState(profilePermissions, purchased)
            Audiobook.Origin.DEEZER -> mapDeezerLockState(profilePermissions)
        }
}
