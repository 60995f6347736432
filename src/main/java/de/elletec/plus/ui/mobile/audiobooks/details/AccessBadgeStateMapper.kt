/*
 * Turns a profile's audiobook permissions and an audiobook into the access badge shown on the
 * details screen. The public entry point picks a branch by the audiobook's concrete type. Each
 * branch asks its injected access mapper for a decision and translates that decision into a badge
 * state. A PRH book's purchase flag feeds into its decision, while a Deezer book's badge depends
 * on the permissions alone.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.DeezerAccess
import de.elletec.plus.functionality.shared.mediapermissions.DeezerAccessMapper
import de.elletec.plus.functionality.shared.mediapermissions.PrhAccess
import de.elletec.plus.functionality.shared.mediapermissions.PrhAccessMapper

class AccessBadgeStateMapper @Inject constructor(
    private val prhAccessMapper: PrhAccessMapper,
    private val deezerAccessMapper: DeezerAccessMapper,
) {

    private fun mapPrhBadgeState(
        permissions: AudiobooksProfilePermissions,
        audiobook: PrhAudiobook,
    ): AudiobookDetailsViewModel.AccessBadgeState {
        // A missing bookshelf or a null purchased flag counts as not purchased, because only an
        // explicit true passes this check.
        val access = prhAccessMapper.toAccess(permissions, purchased = audiobook.bookshelf?.purchased == true)
        return when (access) {
            is PrhAccess.Denied -> AudiobookDetailsViewModel.AccessBadgeState.UPSELL_REQUIRED
            // Granted and PurchasedButDenied both map to REDEEMED, so a purchased book keeps that
            // badge even when permissions deny access. NeedPurchase is the only case that gives
            // UNREDEEMED.
            PrhAccess.Granted -> AudiobookDetailsViewModel.AccessBadgeState.REDEEMED
            PrhAccess.NeedPurchase -> AudiobookDetailsViewModel.AccessBadgeState.UNREDEEMED
            is PrhAccess.PurchasedButDenied -> AudiobookDetailsViewModel.AccessBadgeState.REDEEMED
        }
    }

    private fun mapDeezerBadgeState(
        permissions: AudiobooksProfilePermissions,
    ): AudiobookDetailsViewModel.AccessBadgeState {
        val access = deezerAccessMapper.toDeezerAccess(permissions)
        return when (access) {
            is DeezerAccess.Denied -> AudiobookDetailsViewModel.AccessBadgeState.UPSELL_REQUIRED
            // With Deezer access granted, no badge is shown at all.
            DeezerAccess.Granted -> AudiobookDetailsViewModel.AccessBadgeState.NONE
        }
    }

    /**
     * Any Audiobook subtype other than PRH or Deezer throws IllegalStateException through error,
     * with its class in the message.
     */
    fun mapAccessBadgeState(
        profilePermissions: AudiobooksProfilePermissions,
        audiobook: Audiobook,
    ): AudiobookDetailsViewModel.AccessBadgeState = when (audiobook) {
        is PrhAudiobook -> mapPrhBadgeState(profilePermissions, audiobook)
        is DeezerAudiobook -> mapDeezerBadgeState(profilePermissions)
        else -> error("Unsupported Audiobook type ${audiobook::class}")
    }
}
