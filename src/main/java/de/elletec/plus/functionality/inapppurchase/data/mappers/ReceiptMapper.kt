/*
 * Converts Amazon SDK receipts into the app's Receipt entity, translating the SDK product type
 * constant by constant.
 */
package de.elletec.plus.functionality.inapppurchase.data.mappers

import com.amazon.device.iap.model.ProductType as AmazonProductType
import com.amazon.device.iap.model.Receipt as AmazonReceipt

import de.elletec.plus.functionality.inapppurchase.entities.ProductType
import de.elletec.plus.functionality.inapppurchase.entities.Receipt

/**
 * With no else branch, this compiles only while every SDK constant is named.
 */
fun AmazonProductType.toProductType(): ProductType = when (this) {
    AmazonProductType.CONSUMABLE -> ProductType.CONSUMABLE
    AmazonProductType.ENTITLED -> ProductType.ENTITLED
    AmazonProductType.SUBSCRIPTION -> ProductType.SUBSCRIPTION
}

/**
 * Arguments are positional, so their order must match the Receipt constructor's parameters.
 */
fun AmazonReceipt.toReceipt(): Receipt = Receipt(
    receiptId,
    sku,
    productType.toProductType(),
    purchaseDate,
    cancelDate,
    deferredSku,
    deferredDate,
    termSku
)
