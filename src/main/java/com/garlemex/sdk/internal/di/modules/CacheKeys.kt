/*
 * Key, computed once on first use, naming the KeyedListRequest factory registration.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object CacheKeys {

    val cacheKey: String = UuidUtils.randomUuid()
}
