/*
 * Derives audiobook permissions for the selected profile by combining the selected-profile flow
 * with the auth-state flow. Each pair of latest values is checked so that the profile id matches
 * the signed-in uid, then mapped to one Entry per permission. The profile type decides whether
 * plain or other-profiles permission keys are used. File-private extensions on AppAuthState and
 * Audiobooks pick the PRH or Deezer flag for a PermissionType, and any missing flag becomes false.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.entities.common.Audiobooks
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.profile.entities.ProfileType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class GetAudiobooksProfilePermissionsUseCase @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
) {

    fun observePermissions(): Flow<AudiobooksProfilePermissions?> {
        // combine emits again whenever either source emits, pairing it with the other's latest
        // value. distinctUntilChanged then drops emissions equal to the previous one.
        return getSelectedProfileUseCase.getSelectedProfile()
            .combine(
                getAuthStateUseCase.getAuthState(),
                ::ensureConsistencyAndMapToAudiobooksProfilePermissions,
            )
            .distinctUntilChanged()
    }

    // Only maps when the selected profile matches the signed-in account; otherwise null.
    private fun ensureConsistencyAndMapToAudiobooksProfilePermissions(
        profile: Profile?,
        appAuthState: AppAuthState,
    ): AudiobooksProfilePermissions? {
        // If the profile is null and the state is not SignedIn, both sides are null and compare
        // equal, so createPermissions still runs and yields an object with profileId null.
        return if ((profile?.id == (appAuthState as? AppAuthState.SignedIn)?.uid)) {
            createPermissions(profile, appAuthState)
        } else {
            null
        }
    }

    private fun createPermissions(
        profile: Profile?,
        appAuthState: AppAuthState,
    ): AudiobooksProfilePermissions {
        // Only OTHER switches credit redemption and bought-PRH access to their other-profiles
        // variants and routes PRH and Deezer through getEntry. A null type or any other type takes
        // the else branch with plain permissions.
        return when (profile?.type) {
            ProfileType.OTHER -> AudiobooksProfilePermissions(
                profileId = profile?.id,
                canRedeemCredit = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.CanRedeemCreditOtherProfiles,
                    value = appAuthState.permissions?.audiobooks?.canRedeemCreditOtherProfiles
                        ?: false,
                ),
                accessPrhAudiobooks = appAuthState.getEntry(PermissionType.PRH),
                accessDeezerAudiobooks = appAuthState.getEntry(PermissionType.DEEZER),
                accessBoughtPrhAudiobooks = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.AccessBoughtPrhAudiobooksOtherProfiles,
                    value = appAuthState.permissions?.audiobooks?.accessBoughtPrhAudiobooksOtherProfiles
                        ?: false,
                ),
            )

            else -> AudiobooksProfilePermissions(
                profileId = profile?.id,
                canRedeemCredit = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.CanRedeemCredit,
                    value = appAuthState.permissions?.audiobooks?.canRedeemCredit ?: false,
                ),
                accessPrhAudiobooks = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.AccessPrhAudiobooks,
                    value = appAuthState.permissions?.audiobooks?.accessPrhAudiobooks
                        ?: false,
                ),
                accessDeezerAudiobooks = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.AccessDeezerAudiobooks,
                    value = appAuthState.permissions?.audiobooks?.accessDeezerAudiobooks
                        ?: false,
                ),
                accessBoughtPrhAudiobooks = AudiobooksProfilePermissions.Entry(
                    permission = Permission.Audiobooks.AccessBoughtPrhAudiobooks,
                    value = appAuthState.permissions?.audiobooks?.accessBoughtPrhAudiobooks
                        ?: false,
                ),
            )
        }
    }
}

// Uses the other-profiles permission when the account itself has access, else the plain one.
private fun AppAuthState.getEntry(permissionType: PermissionType): AudiobooksProfilePermissions.Entry {
    val audiobooks = permissions?.audiobooks
    // Comparing with true treats both null and false as no access. In the true branch this also
    // smart-casts audiobooks to non-null.
    return if (audiobooks?.getAccess(permissionType) == true) {
        AudiobooksProfilePermissions.Entry(
            permission = permissionType.otherProfilesPermission,
            value = audiobooks.getOtherProfilesAccess(permissionType) ?: false,
        )
    } else {
        // This branch is reached only when getAccess is false or null, so the value here is always
        // false.
        AudiobooksProfilePermissions.Entry(
            permission = permissionType.permission,
            value = audiobooks?.getAccess(permissionType) ?: false,
        )
    }
}

/**
 * Having no else branch, this when must cover every PermissionType, so adding a type needs a
 * branch here and in getAccess. A null receiver yields null.
 */
private fun Audiobooks?.getOtherProfilesAccess(type: PermissionType): Boolean? =
    when (type) {
        PermissionType.PRH -> this?.accessPrhAudiobooksOtherProfiles
        PermissionType.DEEZER -> this?.accessDeezerAudiobooksOtherProfiles
    }

private fun Audiobooks?.getAccess(type: PermissionType): Boolean? =
    when (type) {
        PermissionType.PRH -> this?.accessPrhAudiobooks
        PermissionType.DEEZER -> this?.accessDeezerAudiobooks
    }
