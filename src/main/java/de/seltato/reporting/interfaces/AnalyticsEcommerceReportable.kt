/*
 * Adds to an event reportable the product-list name used by ecommerce hits.
 */
package de.seltato.reporting.interfaces

interface AnalyticsEcommerceReportable : AnalyticsEventReportable {
    val listName: String
}
