// Stand-in for Google Analytics v4 hit builders (not served): collect a hit's parameters into a map.
package com.google.android.gms.analytics

import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import android.net.Uri

object HitBuilders {
    open class HitBuilder<T : HitBuilder<T>> {
        protected val params = HashMap<String, String>()
        private val products = ArrayList<Product>()

        @Suppress("UNCHECKED_CAST")
        protected fun self(): T = this as T

        fun set(key: String, value: String?): T = self().also { if (value != null) params[key] = value }

        fun setCustomDimension(index: Int, value: String?): T = set("&cd$index", value)

        fun addProduct(product: Product): T = self().also { products.add(product) }

        /**
         * Unlike Google Analytics v4, which keeps impressions apart from products and numbers each
         * list, this stub keeps one list name under &il1nm, overwritten on each call, and builds
         * impressions into the &pr product keys.
         */
        fun addImpression(product: Product, listName: String?): T = self().also {
            params["&il1nm"] = listName ?: ""
            products.add(product)
        }

        fun setProductAction(action: ProductAction): T = self().also { params.putAll(action.params) }

        fun setCampaignParamsFromUrl(url: String?): T = self().also {
            val uri = Uri.parse(url ?: return@also)
            for ((key, field) in listOf("utm_source" to "&cs", "utm_medium" to "&cm", "utm_campaign" to "&cn")) {
                uri.getQueryParameter(key)?.let { params[field] = it }
            }
        }

        fun build(): Map<String, String> {
            val hit = HashMap(params)
            products.forEachIndexed { i, p -> p.params.forEach { (k, v) -> hit["&pr${i + 1}$k"] = v } }
            return hit
        }
    }

    class EventBuilder : HitBuilder<EventBuilder>() {
        init { params["&t"] = "event" }
        fun setCategory(category: String?) = set("&ec", category)
        fun setAction(action: String?) = set("&ea", action)
        fun setLabel(label: String?) = set("&el", label)
        fun setValue(value: Long) = set("&ev", value.toString())
    }

    class ScreenViewBuilder : HitBuilder<ScreenViewBuilder>() {
        init { params["&t"] = "screenview" }
    }
}
