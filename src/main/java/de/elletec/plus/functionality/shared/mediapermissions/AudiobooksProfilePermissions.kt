/*
 * Holds one profile's four audiobook flags, each paired with the permission it came from.
 * profileId may be null.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import de.elletec.plus.entities.common.Permission

data class AudiobooksProfilePermissions(
    val profileId: String?,
    val canRedeemCredit: Entry,
    val accessPrhAudiobooks: Entry,
    val accessDeezerAudiobooks: Entry,
    val accessBoughtPrhAudiobooks: Entry,
) {
    data class Entry(
        val permission: Permission.Audiobooks<Boolean>,
        val value: Boolean,
    ) {
        val isGranted: Boolean get() = value
    }
}
