/*
 * Event reportable for one product shown in a list.
 */
package de.seltato.reporting.interfaces

import com.google.android.gms.analytics.ecommerce.Product

interface AnalyticsEcommerceImpressionReportable : AnalyticsEcommerceReportable {
    val product: Product
}
