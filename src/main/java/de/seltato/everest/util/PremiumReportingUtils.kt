/*
 * Turns an EcommerceReporting record into impression or click reportables for ReportingManager,
 * built as anonymous objects whose getters read the record when they are called. Both paths fill
 * the Product with the same fields and custom dimensions. They differ only in the action string
 * and in that the click path alone passes the screen name through whenEmptyNA. dispatch asks
 * ReportingManager to flush ecommerce data, so callers report their hits first and then dispatch.
 * The two teaser tracking methods have empty bodies.
 */
package de.seltato.everest.util

import com.google.android.gms.analytics.ecommerce.Product
import de.seltato.everest.extension.whenEmptyNA
import de.seltato.everest.model_premium.EcommerceReporting
import de.seltato.everest.model_premium.Teaser
import de.seltato.reporting.ReportingManager
import de.seltato.reporting.interfaces.AnalyticsEcommerceClickReportable
import de.seltato.reporting.interfaces.AnalyticsEcommerceImpressionReportable

object PremiumReportingUtils {
	/**
	 * use this method to track an EcommerceReporting e.g. in your infinite scrolling adapter/viewholder pattern.
	 * It tracks a single teaser when this teaser is displayed.
	 *
	 * @param comment additional information string
	 * @param eCommerceData information regarding the ecommerce product
	 */
	@JvmStatic
	fun reportImpression(eCommerceData: EcommerceReporting, comment: String) {
		// Each getter reads eCommerceData at the moment it is called, and product builds a fresh
		// Product on every access rather than caching one.
		ReportingManager.reportImpression(object : AnalyticsEcommerceImpressionReportable {
			// The list name is returned as-is, without whenEmptyNA, unlike every product field
			// below.
			override val listName: String get() {
				return eCommerceData.list
			}

			override fun getScreenName(): String {
				return comment
			}

			override val product: Product get() {
				val product = Product()
				product.setId(eCommerceData.id.whenEmptyNA())
				product.setName(eCommerceData.name.whenEmptyNA())
				// A position that is not an integer string, such as "" or "3a", becomes -1 through
				// parsePosition, while "7" becomes 7.
				product.setPosition(parsePosition(eCommerceData.position))
				product.setCategory(eCommerceData.eventCategory.whenEmptyNA())

				// Each dimension index must stay paired with the field that feeds it. reportClick
				// repeats the same list, so a change here needs the same change there.
				product.setCustomDimension(14, eCommerceData.dimension14.whenEmptyNA())
				product.setCustomDimension(17, eCommerceData.dimension17.whenEmptyNA())
				product.setCustomDimension(18, eCommerceData.dimension18.whenEmptyNA())
				product.setCustomDimension(19, eCommerceData.dimension19.whenEmptyNA())
				product.setCustomDimension(20, eCommerceData.dimension20.whenEmptyNA())
				product.setCustomDimension(25, eCommerceData.dimension25.whenEmptyNA())
				product.setCustomDimension(28, eCommerceData.dimension28.whenEmptyNA())

				product.setVariant(eCommerceData.variant.whenEmptyNA())
				product.setBrand(eCommerceData.brand.whenEmptyNA())
				return product
			}

			override fun getCategory(): String {
				// Category, label and value are fixed for both paths, and only the action string
				// tells impressions from clicks.
				return "Enhanced Ecommerce"
			}

			override fun getAction(): String {
				return "Product Impressions"
			}

			override fun getLabel(): String {
				return ""
			}

			override fun getValue(): Long {
				return 0L
			}

		})
	}

	@JvmStatic
	fun dispatch() {
		ReportingManager.flushEcommerce()
	}

	/**
	 * use this method to track a click on an EcommerceReporting e.g. in your infinite scrolling adapter/viewholder pattern.
	 * It tracks a click on a single teaser.
	 *
	 * @param comment additional information string
	 * @param eCommerceData information regarding the ecommerce product
	 */
	@JvmStatic
	fun reportClick(eCommerceData: EcommerceReporting, comment: String) {
		ReportingManager.reportClick(object : AnalyticsEcommerceClickReportable {
			override val listName: String get() {
				return eCommerceData.list
			}

			override fun getScreenName(): String {
				// Unlike reportImpression, the screen name here goes through whenEmptyNA.
				return comment.whenEmptyNA()
			}

			override val product: Product get() {
				val product = Product()
				product.setId(eCommerceData.id.whenEmptyNA())
				product.setName(eCommerceData.name.whenEmptyNA())
				product.setPosition(parsePosition(eCommerceData.position))
				product.setCategory(eCommerceData.eventCategory.whenEmptyNA())

				product.setCustomDimension(14, eCommerceData.dimension14.whenEmptyNA())
				product.setCustomDimension(17, eCommerceData.dimension17.whenEmptyNA())
				product.setCustomDimension(18, eCommerceData.dimension18.whenEmptyNA())
				product.setCustomDimension(19, eCommerceData.dimension19.whenEmptyNA())
				product.setCustomDimension(20, eCommerceData.dimension20.whenEmptyNA())
				product.setCustomDimension(25, eCommerceData.dimension25.whenEmptyNA())
				product.setCustomDimension(28, eCommerceData.dimension28.whenEmptyNA())

				product.setVariant(eCommerceData.variant.whenEmptyNA())
				product.setBrand(eCommerceData.brand.whenEmptyNA())
				return product
			}

			override fun getCategory(): String {
				return "Enhanced Ecommerce"
			}

			override fun getAction(): String {
				return "Product Click"
			}

			override fun getLabel(): String {
				return ""
			}

			override fun getValue(): Long {
				return 0L
			}

		})
	}

	/**
	 * toIntOrNull also returns null for numbers outside Int range, such as "9999999999", so those
	 * map to -1 as well. A sign is accepted, so "-2" stays -2.
	 */
	private fun parsePosition(position: String): Int {
		return position.toIntOrNull() ?: -1
	}

	@JvmStatic
	fun trackTeaserBlock(teaser: Teaser?, index: Int, containerNumber: Int, blockHeadline: String) {
		// no-op
	}

	@JvmStatic
	fun trackTeaser(teaser: Teaser?, index: Int, containerNumber: Int) {
		// no-op
	}
}
