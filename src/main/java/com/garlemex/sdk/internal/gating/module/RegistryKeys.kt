/*
 * Holds the random keys that the gating modules use to register and look up gate stores, factories
 * and loaders; each key is generated when the object first initializes.
 */
package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.di.UuidUtils

internal object RegistryKeys {
    val storeKey = UuidUtils.randomUuid()
    val mapperKey = UuidUtils.randomUuid()
    val factoryKey = UuidUtils.randomUuid()
    val readerKey = UuidUtils.randomUuid()
    val selectorKey = UuidUtils.randomUuid()
    val reducerKey = UuidUtils.randomUuid()
    val hashKey = UuidUtils.randomUuid()
    val recordFactoryKey = UuidUtils.randomUuid()
}
