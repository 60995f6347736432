package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.UuidUtils

// Qualifiers that tell apart the bindings registered under the same type.
object QualifierKeys {
    /**
     * Fresh random values each process start, so keys must never be stored or compared across
     * runs.
     */
    @JvmStatic
    val defaultKey: String = UuidUtils.randomUuid()

    @JvmStatic
    val singleKey: String = UuidUtils.randomUuid()

    @JvmStatic
    val fixedPoolKey: String = UuidUtils.randomUuid()

    @JvmStatic
    val factoryKey: String = UuidUtils.randomUuid()

    @JvmStatic
    val mainKey: String = UuidUtils.randomUuid()

    @JvmStatic
    val callableKey: String = UuidUtils.randomUuid()
}
