/*
 * Pairs the Amazon user with the single receipt of one purchase.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class AmazonPurchaseResponse(
    val user: User,
    val receipt: Receipt
)
