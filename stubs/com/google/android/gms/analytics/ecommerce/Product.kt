// Stand-in for the Google Analytics v4 ecommerce product (not served): holds the product's fields.
package com.google.android.gms.analytics.ecommerce

class Product {
    val params = HashMap<String, String>()

    fun setId(id: String) = apply { params["id"] = id }
    fun setName(name: String) = apply { params["nm"] = name }
    fun setPosition(position: Int) = apply { params["ps"] = position.toString() }
    fun setCategory(category: String) = apply { params["ca"] = category }
    fun setVariant(variant: String) = apply { params["va"] = variant }
    fun setBrand(brand: String) = apply { params["br"] = brand }
    fun setCustomDimension(index: Int, value: String) = apply { params["cd$index"] = value }
}
