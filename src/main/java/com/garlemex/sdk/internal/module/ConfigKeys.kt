package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils
import java.util.concurrent.TimeUnit

/**
 * Keys and expiry offset for token parsing and validation
 */
internal object ConfigKeys {
    /**
     * 10 seconds is 10_000 ms, passed to ExpiringValidator as ttl.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(10)
    val keyB = UuidUtils.randomUuid()
    val keyC = UuidUtils.randomUuid()
    val keyD = UuidUtils.randomUuid()

    // The session mapper (Function1) and the JWT validator, under the keys NetworkModule registers them with.
    val mapperKey get() = keyD
    val validatorKey get() = keyC
}
