/*
 * Converts between in-app purchase domain data and the GraphQL finalize-subscription mutation. On
 * the way out, PurchaseData becomes a FinalizeIapSubscriptionV2Request, with its trigger and
 * subscription type mapped to schema enums. On the way back, the mutation result is checked. A
 * failed response is logged, reported and thrown as a LoadEvent.Error carrying an AppError;
 * otherwise the call returns normally.
 */
package de.elletec.plus.functionality.inapppurchase.data.graphql.api.mappers

import com.apollographql.apollo3.api.Optional

import de.elletec.plus.functionality.inapppurchase.data.graphql.api.schema.FinalizeSubscriptionMutation
import de.elletec.plus.functionality.inapppurchase.entities.FinalizeTrigger
import de.elletec.plus.functionality.inapppurchase.entities.PurchaseData
import de.elletec.plus.functionality.inapppurchase.entities.SubscriptionType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FinalizeIapSubscriptionV2Request
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapErrorCode
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapFinalizeTrigger
import de.elletec.plus.functionality.shared.core.graphql.schema.type.IapSubscriptionType
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.InAppPurchaseError

/**
 * All listed codes, including the UNKNOWN__ fallback, map to FinalizationFailed.
 */
private fun FinalizeSubscriptionMutation.Error.toAppError(): AppError = when (code) {
    IapErrorCode.FINALIZE_IAP_SUBSCRIPTION_NOT_SUPPORTED,
    IapErrorCode.FINALIZE_IAP_SUBSCRIPTION_YIELDED_NO_RESULT,
    IapErrorCode.IAP_SUBSCRIPTION_EXISTS_FOR_DIFFERENT_APPLE_RECEIPT_CONFLICT,
    IapErrorCode.RECEIPT_IS_ASSOCIATED_WITH_DIFFERENT_ACCOUNT_ID,
    IapErrorCode.RECEIPT_IS_ASSOCIATED_WITH_MULTIPLE_ACCOUNTS_ERROR,
    IapErrorCode.UNKNOWN__ -> InAppPurchaseError.FinalizationFailed
}

/**
 * Returns null when the response has no finalizeIapSubscriptionV2 object and Unit when it reports
 * success; when success is false it throws instead of returning.
 */
internal fun FinalizeSubscriptionMutation.Data.handleFinalizeResult(logger: Logger, purchaseData: PurchaseData): Unit? {
    return finalizeIapSubscriptionV2?.let { response ->
        if (!response.success) {
            // Only the first error is logged and mapped. An empty error list gives null, which
            // still ends in FinalizationFailed below.
            val errors = response.errors.firstOrNull()
            logger.e("FinalizeSubscription", "Error when trying to finalize subscription: $errors")
            var receiptId = purchaseData.receiptId
            var externalUserId = purchaseData.externalUserId
            // The receipt and user ids are added so the reported throwable can be matched to a
            // specific purchase.
            logger.reportError(Throwable("FinalizeSubscription - Error when trying to finalize subscription:  $errors - receiptId: $receiptId - userId: $externalUserId"), null)

            throw LoadEvent.Error(errors?.toAppError() ?: InAppPurchaseError.FinalizationFailed)
        }
    }
}

/**
 * A null account country or external user id becomes Optional.Absent, so it is left out of the
 * request instead of being sent as null.
 */
internal fun PurchaseData.toFinalizeRequest(): FinalizeIapSubscriptionV2Request =
    FinalizeIapSubscriptionV2Request(
        accountCountry = Optional.presentIfNotNull(accountCountry),
        externalUserId = Optional.presentIfNotNull(externalUserId),
        finalizeTrigger = finalizeTrigger.toIapFinalizeTrigger(),
        productCountry = productCountry,
        receiptId = receiptId,
        type = type.toIapSubscriptionType(),
    )

internal fun FinalizeTrigger.toIapFinalizeTrigger(): IapFinalizeTrigger = when (this) {
    FinalizeTrigger.PURCHASE -> IapFinalizeTrigger.PURCHASE
    FinalizeTrigger.RESTORE -> IapFinalizeTrigger.RESTORE
}

/**
 * Amazon is the only subscription type and maps to AMAZON_IAP.
 */
internal fun SubscriptionType.toIapSubscriptionType(): IapSubscriptionType = when (this) {
    SubscriptionType.AMAZON -> IapSubscriptionType.AMAZON_IAP
}
