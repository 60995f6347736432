/*
 * Describes a receipt; cancelDate, deferredSku, deferredDate and termSku are nullable, the
 * remaining fields are required.
 */
package de.elletec.plus.functionality.inapppurchase.entities

import java.util.Date

data class Receipt(
    val receiptId: String,
    val sku: String,
    val productType: ProductType,
    val purchaseDate: Date,
    val cancelDate: Date?,
    val deferredSku: String?,
    val deferredDate: Date?,
    val termSku: String?
)
