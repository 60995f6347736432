/*
 * Three singleton steps of the in-app purchase flow, from product selection through summary to
 * payment success, reported as TrackableContent.InAppPurchase.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

sealed class InAppPurchaseTrackableContent : TrackableContent.InAppPurchase() {
    data object ProductSelection : InAppPurchaseTrackableContent()
    data object ProductSummary : InAppPurchaseTrackableContent()
    data object PaymentSuccess : InAppPurchaseTrackableContent()
}
