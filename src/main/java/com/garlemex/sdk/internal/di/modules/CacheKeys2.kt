/*
 * Holds the three keys, each taken once from UuidUtils.randomUuid when the object initializes,
 * that CacheModule registers under and ReportModule reads back.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object CacheKeys2 {
    val firstKey = UuidUtils.randomUuid()
    val secondKey = UuidUtils.randomUuid()
    val thirdKey = UuidUtils.randomUuid()
}
