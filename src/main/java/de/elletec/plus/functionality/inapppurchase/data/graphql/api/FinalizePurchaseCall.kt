/*
 * Wraps the finalize-subscription mutation as a suspend function object. Invoking it turns the
 * purchase data into the finalize request and builds the Apollo call with the data source's shared
 * client. The returned ApolloCall is not executed here; the caller runs it.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

import com.apollographql.apollo3.ApolloCall
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers.toFinalizeRequest
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.FinalizeSubscriptionMutation
import de.elletec.plus.functionality.inapppurchase.entities.PurchaseData

class FinalizePurchaseCall(
    private val dataSource: InAppPurchaseGraphQlDataSourceImpl,
    private val purchaseData: PurchaseData,
) : suspend () -> ApolloCall<FinalizeSubscriptionMutation.Data> {

    override suspend fun invoke(): ApolloCall<FinalizeSubscriptionMutation.Data> =
        dataSource.apolloClient.mutation(FinalizeSubscriptionMutation(purchaseData.toFinalizeRequest()))
}
