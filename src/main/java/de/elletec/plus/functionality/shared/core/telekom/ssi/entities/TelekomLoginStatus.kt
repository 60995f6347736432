/*
 * Telekom partner login result; the private subscriptionId is still part of the generated equals,
 * hashCode and toString.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.entities

data class TelekomLoginStatus(
    private val subscriptionId: String,
    val shouldDisplayTos: Boolean,
    val isPartnerLoginAllowed: Boolean
)
