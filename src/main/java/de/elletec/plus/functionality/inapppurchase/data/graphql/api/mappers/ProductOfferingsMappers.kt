/*
 * Turns the product-offerings query result into domain ProductOffering lists and converts platform
 * enums in both directions. A null list and null entries are dropped, and optional fields get
 * defaults. A missing permission set id or footnote becomes an empty string, missing top features
 * become an empty list, and a missing trial stays null.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.inapppurchase.entities.OfferPlatform
import de.elletec.plus.functionality.inapppurchase.entities.OfferProduct
import de.elletec.plus.functionality.inapppurchase.entities.ProductOffering
import de.elletec.plus.functionality.inapppurchase.entities.TimePeriod
import de.elletec.plus.functionality.inapppurchase.entities.TopFeature
import de.elletec.plus.functionality.shared.core.graphql.schema.type.OfferProductPlatform

/**
 * A null list gives emptyList(), and null offerings inside it are skipped, so [a, null, b] yields
 * two offerings.
 */
internal fun GetProductOfferingsQuery.Data.toProductOfferings(): List<ProductOffering> {
    return productOfferings?.mapNotNull { offering ->
        offering?.toProductOffering()
    } ?: emptyList()
}

private fun GetProductOfferingsQuery.ProductOffering.toProductOffering(): ProductOffering =
    ProductOffering(
        product = product.toOfferProduct(),
        platform = platform.toOfferPlatform(),
        topFeatures = topFeatures?.toTopFeatures() ?: emptyList(),
    )

private fun GetProductOfferingsQuery.Product.toOfferProduct(): OfferProduct =
    OfferProduct(
        id = id,
        name = name,
        price = price,
        duration = duration.toTimePeriod(),
        expires = expires,
        trial = trial?.toTimePeriod(),
        permissionSetName = permissionSetName,
        permissionSetId = permissionSetId ?: ""
    )

/**
 * Duration1 and Trial are distinct generated types with the same shape, so each needs its own
 * converter; unit is kept as its toString() text.
 */
private fun GetProductOfferingsQuery.Duration1.toTimePeriod(): TimePeriod =
    TimePeriod(
        quantity = quantity,
        unit = unit.toString()
    )

fun GetProductOfferingsQuery.Trial.toTimePeriod(): TimePeriod =
    TimePeriod(
        quantity = quantity,
        unit = unit.toString()
    )

/**
 * Any platform other than AMAZON, including values unknown to the client, becomes
 * OfferPlatform.UNKNOWN.
 */
fun OfferProductPlatform.toOfferPlatform(): OfferPlatform = when (this) {
    OfferProductPlatform.AMAZON -> OfferPlatform.AMAZON
    else -> OfferPlatform.UNKNOWN
}

private fun List<GetProductOfferingsQuery.TopFeature>.toTopFeatures(): List<TopFeature> =
    map { topFeature ->
        TopFeature(
            name = topFeature.name,
            footnote = topFeature.footnote ?: "",
        )
    }

/**
 * Inverse of toOfferPlatform: every domain platform other than AMAZON maps to the schema's
 * UNKNOWN__ constant.
 */
internal fun OfferPlatform.toOfferProductPlatform(): OfferProductPlatform = when (this) {
    OfferPlatform.AMAZON -> OfferProductPlatform.AMAZON
    else -> OfferProductPlatform.UNKNOWN__
}
