/*
 * One offer as a product, its platform and its top features, without the query's discount or
 * validUntil.
 */
package de.elletec.plus.functionality.inapppurchase.entities

data class ProductOffering(
    val product: OfferProduct,
    val platform: OfferPlatform,
    val topFeatures: List<TopFeature>
)
