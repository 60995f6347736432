package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Keys for dependency injection components
 */
internal object DependencyKeys {
    /**
     * Each key is a fresh random UUID made when the object is first loaded, so values differ
     * between runs and only identity within one process counts.
     */
    val keyA = UuidUtils.randomUuid()
    val apiClientKey = UuidUtils.randomUuid()
    val keyC = UuidUtils.randomUuid()
    val keyD = UuidUtils.randomUuid()
    val keyE = UuidUtils.randomUuid()
    val keyA2 = UuidUtils.randomUuid()
    val keyG = UuidUtils.randomUuid()
    val authenticatorKey = UuidUtils.randomUuid()
    val functionKey = UuidUtils.randomUuid()
    val keyJ = UuidUtils.randomUuid()
    val keyK = UuidUtils.randomUuid()
    val keyL = UuidUtils.randomUuid()
    val keyM = UuidUtils.randomUuid()
}
