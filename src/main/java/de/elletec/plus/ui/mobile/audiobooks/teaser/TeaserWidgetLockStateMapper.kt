/*
 * Converts the shared audiobook lock state into the teaser widget's own LockState, which tells the
 * teaser UI whether to show the premium label and which credit label string to use.
 */
package de.elletec.plus.ui.mobile.audiobooks.teaser

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.model.AudiobooksLockState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksLockStateMapper
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TeaserWidgetLockStateMapper @Inject constructor(
    private val audiobooksLockStateMapper: AudiobooksLockStateMapper,
) {
    /**
     * Passes all three arguments unchanged to toLockState, then maps the result to the teaser
     * state of the same name.
     */
    fun map(
        profilePermissions: AudiobooksProfilePermissions,
        audiobookOrigin: Audiobook.Origin,
        purchased: Boolean,
    ): AudiobookTeaserWidget.LockState {
        // The when has no else branch, so any new AudiobooksLockState value needs a branch here
        // before this compiles.
        return when (audiobooksLockStateMapper.toLockState(profilePermissions, audiobookOrigin, purchased)) {
            AudiobooksLockState.DeezerLocked -> AudiobookTeaserWidget.LockState.DeezerLocked
            AudiobooksLockState.DeezerUnlocked -> AudiobookTeaserWidget.LockState.DeezerUnlocked
            // For example, a locked PRH book shows the premium label and the one-price credit
            // label.
            AudiobooksLockState.PrhLocked -> AudiobookTeaserWidget.LockState.PrhLocked
            AudiobooksLockState.PrhRedeemable -> AudiobookTeaserWidget.LockState.PrhRedeemable
            AudiobooksLockState.PrhRedeemedButLocked -> AudiobookTeaserWidget.LockState.PrhRedeemedButLocked
            AudiobooksLockState.PrhUnlocked -> AudiobookTeaserWidget.LockState.PrhUnlocked
        }
    }
}
