/*
 * Product of an offer. Unlike the query's selections, it holds no subsequent price or duration and
 * requires permissionSetId.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class OfferProduct(
    val id: String,
    val name: String,
    val price: Double,
    val duration: TimePeriod,
    val expires: Boolean,
    val trial: TimePeriod?,
    val permissionSetName: String,
    val permissionSetId: String
)
