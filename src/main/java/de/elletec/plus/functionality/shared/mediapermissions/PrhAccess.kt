/*
 * Result of a PRH audiobook access check; both refusal cases carry the permission that is missing.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import de.elletec.plus.entities.common.Permission

sealed class PrhAccess {
    data object NeedPurchase : PrhAccess()
    data class Denied(val missingPermission: Permission.Audiobooks<Boolean>) : PrhAccess()
    data class PurchasedButDenied(val missingPermission: Permission.Audiobooks<Boolean>) :
        PrhAccess()

    data object Granted : PrhAccess()
}
