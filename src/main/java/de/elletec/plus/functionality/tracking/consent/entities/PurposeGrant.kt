/*
 * One purpose's identifier paired with whether consent for it was given.
 */
package de.elletec.plus.functionality.tracking.consent.entities

data class PurposeGrant(
    val id: String,
    val consentGiven: Boolean
)
