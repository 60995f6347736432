/*
 * Derives Deezer access only from the accessDeezerAudiobooks entry. When its value is false, the
 * result is Denied carrying that entry's permission.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

class DeezerAccessMapper @Inject constructor() {
    fun toDeezerAccess(
        profilePermissions: AudiobooksProfilePermissions,
    ): DeezerAccess {
        return when (profilePermissions.accessDeezerAudiobooks.value) {
            true -> DeezerAccess.Granted
            false -> DeezerAccess.Denied(profilePermissions.accessDeezerAudiobooks.permission)
        }
    }
}
