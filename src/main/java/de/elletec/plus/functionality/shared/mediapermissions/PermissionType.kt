/*
 * Pairs each audiobook provider with the permission for its own profile and the permission
 * covering other profiles, so callers get both from one constant.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import de.elletec.plus.entities.common.Permission

enum class PermissionType(
    val permission: Permission.Audiobooks<Boolean>,
    val otherProfilesPermission: Permission.Audiobooks<Boolean>,
) {
    DEEZER(
        permission = Permission.Audiobooks.AccessDeezerAudiobooks,
        otherProfilesPermission = Permission.Audiobooks.AccessDeezerAudiobooksOtherProfiles,
    ),
    PRH(
        permission = Permission.Audiobooks.AccessPrhAudiobooks,
        otherProfilesPermission = Permission.Audiobooks.AccessPrhAudiobooksOtherProfiles,
    )
}
