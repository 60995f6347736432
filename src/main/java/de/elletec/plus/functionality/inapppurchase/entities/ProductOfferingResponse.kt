/*
 * An offerings list plus an optional error, which defaults to null when none is given.
 */
package de.elletec.plus.functionality.inapppurchase.entities

import de.elletec.plus.utils.core.loading.error.InAppPurchaseError

data class ProductOfferingResponse(
    val productOfferings: List<ProductOffering>,
    val error: InAppPurchaseError? = null
)
