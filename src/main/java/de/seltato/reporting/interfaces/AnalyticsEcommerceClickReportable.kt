/*
 * Event reportable for a click on one product, carrying that Product.
 */
package de.seltato.reporting.interfaces

import com.google.android.gms.analytics.ecommerce.Product

interface AnalyticsEcommerceClickReportable : AnalyticsEcommerceReportable {
    val product: Product
}
