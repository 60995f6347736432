/*
 * Singleton data source that holds the Apollo client and logger used by the call and transform
 * objects. It delegates every StatefulGraphQlDataSource member to the injected implementation. It
 * also maps product-offering responses, checking the error codes before it reads the data.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers.toProductOfferings
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.inapppurchase.entities.ProductOfferingResponse
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.error.InAppPurchaseError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppPurchaseGraphQlDataSourceImpl @Inject constructor(
    internal val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    internal val logger: Logger,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, InAppPurchaseGraphQlDataSource {

    // A caller outside the allowed region gets no offerings, only the region error
    fun toProductOfferingResponse(data: GetProductOfferingsQuery.Data, errors: List<Error>) : ProductOfferingResponse {
        // Each error's code is read from its extensions map, or is null when there are no
        // extensions. An empty error list gives no codes, so the offerings are mapped from the
        // data.
        val codes = errors.map { it.extensions?.get("code") }
        return if (codes.contains("COUNTRY_OF_CALLER_FORBIDDEN")) {
            ProductOfferingResponse(emptyList(), InAppPurchaseError.OutsideDachliluRegion)
        } else {
            // For example, errors whose only code is VALIDATION reach this branch, and the
            // offerings are still mapped from the data.
            ProductOfferingResponse(data.toProductOfferings())
        }
    }

}
