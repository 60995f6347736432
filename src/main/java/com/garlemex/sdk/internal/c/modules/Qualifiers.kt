/*
 * Holds two random UUID strings, made once when the object is first used, that serve as registry
 * qualifiers for the supplier and the transformer.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object Qualifiers {

    private val supplierKey: String
    private val transformerKey: String

    init {
        supplierKey = UuidUtils.randomUuid()
        transformerKey = UuidUtils.randomUuid()
    }

    fun getSupplierKey(): String = supplierKey

    fun getTransformerKey(): String = transformerKey
}
