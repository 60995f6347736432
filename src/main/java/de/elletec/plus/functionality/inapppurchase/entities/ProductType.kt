/*
 * App-side product kinds, each matched one-to-one from the Amazon SDK type in ReceiptMapper.
 */
package de.elletec.plus.functionality.inapppurchase.entities

enum class ProductType {
    CONSUMABLE,
    ENTITLED,
    SUBSCRIPTION
}
