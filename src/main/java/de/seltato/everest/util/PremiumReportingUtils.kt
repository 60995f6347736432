package de.seltato.everest.util

import com.google.android.gms.analytics.ecommerce.Product
import de.seltato.everest.extension.orNaIfEmpty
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
		ReportingManager.reportImpression(object : AnalyticsEcommerceImpressionReportable {
			override fun getListName(): String {
				return eCommerceData.list
			}

			override fun getComment(): String {
				return comment
			}

			override fun getProduct(): Product {
				val product = Product()
				product.setId(eCommerceData.id.orNaIfEmpty())
				product.setName(eCommerceData.name.orNaIfEmpty())
				product.setPosition(parsePosition(eCommerceData.position))
				product.setCategory(eCommerceData.eventCategory.orNaIfEmpty())

				product.setCustomDimension(14, eCommerceData.dimension14.orNaIfEmpty())
				product.setCustomDimension(17, eCommerceData.dimension17.orNaIfEmpty())
				product.setCustomDimension(18, eCommerceData.dimension18.orNaIfEmpty())
				product.setCustomDimension(19, eCommerceData.dimension19.orNaIfEmpty())
				product.setCustomDimension(20, eCommerceData.dimension20.orNaIfEmpty())
				product.setCustomDimension(25, eCommerceData.dimension25.orNaIfEmpty())
				product.setCustomDimension(28, eCommerceData.dimension28.orNaIfEmpty())

				product.setVariant(eCommerceData.variant.orNaIfEmpty())
				product.setBrand(eCommerceData.brand.orNaIfEmpty())
				return product
			}

			override fun getCategory(): String {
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
			override fun getListName(): String {
				return eCommerceData.list
			}

			override fun getComment(): String {
				return comment.orNaIfEmpty()
			}

			override fun getProduct(): Product {
				val product = Product()
				product.setId(eCommerceData.id.orNaIfEmpty())
				product.setName(eCommerceData.name.orNaIfEmpty())
				product.setPosition(parsePosition(eCommerceData.position))
				product.setCategory(eCommerceData.eventCategory.orNaIfEmpty())

				product.setCustomDimension(14, eCommerceData.dimension14.orNaIfEmpty())
				product.setCustomDimension(17, eCommerceData.dimension17.orNaIfEmpty())
				product.setCustomDimension(18, eCommerceData.dimension18.orNaIfEmpty())
				product.setCustomDimension(19, eCommerceData.dimension19.orNaIfEmpty())
				product.setCustomDimension(20, eCommerceData.dimension20.orNaIfEmpty())
				product.setCustomDimension(25, eCommerceData.dimension25.orNaIfEmpty())
				product.setCustomDimension(28, eCommerceData.dimension28.orNaIfEmpty())

				product.setVariant(eCommerceData.variant.orNaIfEmpty())
				product.setBrand(eCommerceData.brand.orNaIfEmpty())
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
