/*
 * Translates in-app purchase screens and completed subscriptions into unified analytics events. A
 * screen value first goes through toInAppPurchasePageType to pick a page type, and
 * mapInAppPurchasePageView wraps that type in a PageView without content. Subscription completion
 * is a separate, direct field copy.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.InAppPurchaseTrackableContent
import de.elletec.unifiedtracking.models.Page

/**
 * The when has no else branch, so adding a new screen value breaks compilation until it is mapped
 * here.
 */
public fun InAppPurchaseTrackableContent.toInAppPurchasePageType(): Page.Type =
    when (this) {
        InAppPurchaseTrackableContent.ProductSelection -> Page.Type.CustomerdiscoveryPagetypeProductselection
        InAppPurchaseTrackableContent.ProductSummary -> Page.Type.CustomerdiscoveryPagetypeProductsummary
        InAppPurchaseTrackableContent.PaymentSuccess -> Page.Type.CustomerdiscoveryPagetypePaymentsuccess
    }

public fun InAppPurchaseTrackableContent.mapInAppPurchasePageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(type = this.toInAppPurchasePageType())

/**
 * Product and order id are passed on unchanged.
 */
public fun AnalyticsEvent.Subscription.mapSubscriptionCompleted(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.Subscription.SubscriptionCompleted(
        productId = productId,
        orderId = orderId,
    )
