package com.garlemex.sdk.internal.bootstrap.modules

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Each key is a fresh random UUID per process, so keys must never be persisted or compared across
 * launches.
 */
internal object ServiceKeys {
    /** Data Dir Key */
    val dataDirKey : String = UuidUtils.randomUuid()

    /** Media Archive Key */
    val archiveKey : String = UuidUtils.randomUuid()

}
