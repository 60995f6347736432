/*
 * Pairs the Amazon user with a list of receipts, which may be empty.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class AmazonPurchaseUpdatesResponse(
    val user: User,
    val receipts: List<Receipt>
)
