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

    // Keys of the session stores and the token request queue (DependencyModule).
    val flushActionKey = UuidUtils.randomUuid()
    val taskObserverKey = UuidUtils.randomUuid()
    val primaryExecutorKey = UuidUtils.randomUuid()
    val secondaryExecutorKey = UuidUtils.randomUuid()
    val artStoreKey = UuidUtils.randomUuid()
    val mergedStoreKey = UuidUtils.randomUuid()
    val observedStoreKey = UuidUtils.randomUuid()
    val combinedStoreKey = UuidUtils.randomUuid()
    val tripleStoreKey = UuidUtils.randomUuid()

    // The observable session store, the one SessionModule reads as keyG.
    val observableStoreKey get() = keyG
}
