/*
 * Mutable holder of five profile values, each nullable and stored as a plain string.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class AccountCompletedData(

    var birthdate: String?,
    var country: String?,
    var familyName: String?,
    var gender: String?,
    var givenName: String?
)
