/*
 * Function object that maps a product-offerings response and its errors to a
 * ProductOfferingResponse. It hands both to the data source, which chooses between the mapped
 * offerings and the region error.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.inapppurchase.entities.ProductOfferingResponse

class GetProductOfferingsTransform(
    private val dataSource: InAppPurchaseGraphQlDataSourceImpl,
) : (GetProductOfferingsQuery.Data, List<Error>) -> ProductOfferingResponse {
    override fun invoke(data: GetProductOfferingsQuery.Data, errors: List<Error>): ProductOfferingResponse =
        dataSource.toProductOfferingResponse(data, errors)
}
