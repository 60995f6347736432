/*
 * Sends Google Analytics enhanced-ecommerce events for product clicks and impressions, tagging
 * each with every custom dimension in the config. A click is built on its own builder and sent at
 * once. Impressions accumulate on the shared eventBuilder, with hitCount counting them, until ten
 * have been added or flush is called. flush sends the batch and resets both fields.
 */
package de.seltato.reporting.writer

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.ProductAction

import de.seltato.reporting.config.AnalyticsConfig
import de.seltato.reporting.interfaces.AnalyticsEcommerceClickReportable
import de.seltato.reporting.interfaces.AnalyticsEcommerceImpressionReportable

class AnalyticsEcommerceWriter(
    private val tracker: Tracker,
    private val config: AnalyticsConfig
) {
    /**
     * Shared between trackImpression and flush; it holds the products and impressions not yet
     * sent.
     */
    private var eventBuilder = HitBuilders.EventBuilder()
    private var hitCount: Int = 0

    fun trackClick(reportable: AnalyticsEcommerceClickReportable) {
        val product = reportable.product
        val screenName = reportable.screenName

        val productAction = ProductAction(ProductAction.ACTION_CLICK)
            .setProductActionList(reportable.listName)

        val builder = HitBuilders.EventBuilder().addProduct(product).setProductAction(productAction)
            .setAction("Product Click").setCategory("Enhanced Ecommerce")

        val usedDimensionIndexes = HashSet<Int>()
        val configuredCustomDimensions = config.customDimensions
        val sb = StringBuffer()
        // Each configured index is set on the hit, with null when the map holds no value for it,
        // so every hit carries the full configured set.
        for (key in configuredCustomDimensions.keys) {
            val customDimensionValue = configuredCustomDimensions[key]
            val dimensionValueAsString = if (customDimensionValue == null) null else customDimensionValue.dimensionValue
            builder.setCustomDimension(key, dimensionValueAsString)
            usedDimensionIndexes.add(key)
            sb.append("cd")
            sb.append(key)
            sb.append("=")
            sb.append(dimensionValueAsString)
            sb.append(", ")
        }

        // The screen name is set on the tracker before sending, so this hit and later ones carry
        // it.
        tracker.setScreenName(screenName)
        tracker.send(builder.build())
    }

    fun trackImpression(impressionReportable: AnalyticsEcommerceImpressionReportable) {
        val product = impressionReportable.product
        val screenName = impressionReportable.screenName

        eventBuilder.addProduct(product)
            .addImpression(product, impressionReportable.listName)
            .setAction("Product Impressions").setCategory("Enhanced Ecommerce")

        val usedDimensionIndexes = HashSet<Int>()
        val configuredCustomDimensions = config.customDimensions
        val sb = StringBuffer()
        for (key in configuredCustomDimensions.keys) {
            val customDimensionValue = configuredCustomDimensions[key]
            val dimensionValueAsString = if (customDimensionValue == null) null else customDimensionValue.dimensionValue
            eventBuilder.setCustomDimension(key, dimensionValueAsString)
            usedDimensionIndexes.add(key)
            sb.append("cd")
            sb.append(key)
            sb.append("=")
            sb.append(dimensionValueAsString)
            sb.append(", ")
        }

        // Because sending is deferred, a batched hit carries whatever screen name the tracker
        // holds when flush runs.
        tracker.setScreenName(screenName)
        // Impressions are batched and sent once ten have been collected
        hitCount++
        if (hitCount >= 10) flush()
    }

    /**
     * Callers must call this to send leftover impressions: after 23 trackImpression calls, hits go
     * out at the 10th and 20th, and 3 stay pending until flush.
     */
    fun flush() {
        tracker.send(eventBuilder.build())
        // A new builder drops the sent products and dimensions, so the next batch starts empty.
        eventBuilder = HitBuilders.EventBuilder()
        hitCount = 0
    }
}
