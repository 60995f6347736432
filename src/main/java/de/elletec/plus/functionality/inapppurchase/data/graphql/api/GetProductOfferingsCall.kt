/*
 * Builds the product-offerings query for one platform as a suspend function object. Invoking it
 * converts the OfferPlatform to the schema's platform type and wraps it in Optional.present, so
 * the platform argument is always sent. The call is returned unexecuted for the caller to run.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers.toOfferProductPlatform
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.GetProductOfferingsQuery
import de.elletec.plus.functionality.inapppurchase.entities.OfferPlatform

class GetProductOfferingsCall(
    private val dataSource: InAppPurchaseGraphQlDataSourceImpl,
    private val platform: OfferPlatform,
) : suspend () -> ApolloCall<GetProductOfferingsQuery.Data> {

    override suspend fun invoke(): ApolloCall<GetProductOfferingsQuery.Data> =
        dataSource.apolloClient.query(GetProductOfferingsQuery(Optional.present(platform.toOfferProductPlatform())))

}
