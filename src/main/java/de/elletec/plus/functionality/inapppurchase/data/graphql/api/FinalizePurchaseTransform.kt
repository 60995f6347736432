/*
 * Turns a finalize-subscription response into its result through a function object that takes the
 * mutation data and the error list. It delegates to handleFinalizeResult, passing the data
 * source's logger and the same purchase data that built the call.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers.handleFinalizeResult
import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.FinalizeSubscriptionMutation
import de.elletec.plus.functionality.inapppurchase.entities.PurchaseData

class FinalizePurchaseTransform(private val dataSource: InAppPurchaseGraphQlDataSourceImpl, private val purchaseData: PurchaseData) :
    (FinalizeSubscriptionMutation.Data, List<Error>) -> Unit? {
    override fun invoke(data: FinalizeSubscriptionMutation.Data, errors: List<Error>): Unit? =
        data.handleFinalizeResult(dataSource.logger, purchaseData)
}
