/*
 * Holds the two registry qualifiers that CacheModule uses for its max-age and cache-store
 * bindings.
 */
package com.garlemex.sdk.internal.apollo

import com.garlemex.sdk.internal.di.UuidUtils

val cacheMaxAgeKey = UuidUtils.randomUuid()
val cacheStoreKey = UuidUtils.randomUuid()
