/*
 * Mutable product record whose price is kept as text, not as a number.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class AmazonProduct(
    var title: String,
    var sku: String,
    var price: String
)
