/*
 * Closed set of singleton in-app purchase failures, so a when over InAppPurchaseError can cover
 * every case without an else branch.
 */
package de.elletec.plus.utils.core.loading.error

sealed interface InAppPurchaseError : AppError {

    data object AlreadyPurchased : InAppPurchaseError

    data object Failed : InAppPurchaseError

    data object FinalizationFailed : InAppPurchaseError

    data object NotSupported : InAppPurchaseError

    data object OutsideDachliluRegion : InAppPurchaseError

    data object UnavailableProduct : InAppPurchaseError

    data object Unknown : InAppPurchaseError
}
