/*
 * Outcome of the Deezer audiobook check; a denial names the permission that was missing.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import de.elletec.plus.entities.common.Permission

sealed class DeezerAccess {
    data object Granted : DeezerAccess()
    data class Denied(val missingPermission: Permission.Audiobooks<Boolean>) : DeezerAccess()
}
