/*
 * Derives the selected profile's music permissions from the auth state's music grants and whether
 * that profile is the default one. Each emission of either flow yields a new MusicPermissions, and
 * missing music grants deny everything.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.entities.common.Music
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.ProfileType
import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetMusicPermissionsUseCase @Inject constructor(
    getAuthStateUseCase: GetAuthStateUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase
) {
    private val musicFlow =
        getAuthStateUseCase.getAuthState().map { authData -> authData.permissions?.music }
    /**
     * A null profile counts as not default.
     */
    private val defaultProfileFlow =
        getSelectedProfileUseCase.getSelectedProfile().map { profile -> profile?.type == ProfileType.DEFAULT }

    /**
     * combine emits only after both flows have emitted at least once.
     */
    operator fun invoke() = combine(musicFlow, defaultProfileFlow) { music, isDefaultProfile ->
        music?.let {
            MusicPermissions(
                canStream = it.hasMusicContentAccess(isDefaultProfile),
                canView = it.viewMusicContent,
                missingPermission = it.getMissingPermission()
            )
        } ?: MusicPermissions(canStream = false, canView = false)
    }
}

/**
 * Non-default profiles also need the other-profiles grant, e.g. access true, other-profiles false,
 * non-default profile gives false.
 */
private fun Music.hasMusicContentAccess(isDefaultProfile: Boolean) = with(this) {
    accessMusicContent && (isDefaultProfile || accessMusicContentOtherProfiles)
}

/**
 * Checked in order, ignoring the profile, so a default profile can still report the other-profiles
 * grant.
 */
private fun Music.getMissingPermission(): Permission<*>? = when {
    !accessMusicContent -> Permission.Music.AccessMusicContent
    !accessMusicContentOtherProfiles -> Permission.Music.AccessMusicContentOtherProfiles
    else -> null
}
