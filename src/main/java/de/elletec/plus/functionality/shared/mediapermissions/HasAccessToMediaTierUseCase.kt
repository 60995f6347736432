/*
 * Turns the auth-state stream into an access stream for one media item: music checks streaming
 * permission, wrapped audiobooks check profile permissions through the lock-state mapper, and
 * anything else checks the auth state's permissions.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.mediapermissions.extensions.isMediaAllowed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class HasAccessToMediaTierUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val getMusicPermissionsUseCase: GetMusicPermissionsUseCase,
    private val getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    private val audiobooksLockStateMapper: AudiobooksLockStateMapper,
) {
    fun observeAccess(media: Any): Flow<Boolean> {
        // Music is only recognised on a bare Media, and audiobooks only inside MediaWithOrigin, so
        // a bare audiobook Media falls to the else branch.
        val isMusic = (media as? Media)?.contentType == ContentType.MUSIC
        val isAudiobook = (media as? MediaWithOrigin)?.media?.contentType == ContentType.AUDIOBOOK
        return authStateUseCase.getAuthState().map {
            when {
                // Each branch takes just the first emission, so permission changes alone emit
                // nothing until auth state emits again; an empty flow yields false.
                isMusic -> getMusicPermissionsUseCase()
                    .map { it.canStream }
                    .firstOrNull() ?: false
                isAudiobook -> getAudiobooksProfilePermissionsUseCase.observePermissions()
                    .map { permissions ->
                        val mediaOrigin = (media as MediaWithOrigin).origin
                        // Requires an Audiobook.Origin and non-null permissions; a null purchased
                        // flag counts as false.
                        mediaOrigin is Audiobook.Origin && permissions != null &&
                            !audiobooksLockStateMapper.toLockState(permissions, mediaOrigin, media.purchased ?: false).isUnlocked
                    }
                    .firstOrNull() ?: false
                else -> it.permissions.isMediaAllowed(media)
            }
        }
    }
}
