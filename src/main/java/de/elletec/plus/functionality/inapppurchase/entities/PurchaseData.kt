/*
 * Bundles purchase details; only accountCountry and externalUserId may be null, every other field
 * is required.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class PurchaseData(
    val accountCountry: String?,
    val externalUserId: String?,
    val finalizeTrigger: FinalizeTrigger,
    val productCountry: String,
    val receiptId: String,
    val type: SubscriptionType
)
