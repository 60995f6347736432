/*
 * Ten key strings, each from UuidUtils.randomUuid, fixed when the object initializes; each getter
 * returns the field with the matching number.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object ProviderKeys {

    /**
     * Object property initializers run together on first access, so all ten values exist as soon
     * as any getter is called and then stay the same.
     */
    private val keyOne: String = UuidUtils.randomUuid()

    private val keyTwo: String = UuidUtils.randomUuid()

    private val keyThree: String = UuidUtils.randomUuid()

    private val keyFour: String = UuidUtils.randomUuid()

    private val keyFive: String = UuidUtils.randomUuid()

    private val keySix: String = UuidUtils.randomUuid()

    private val keySeven: String = UuidUtils.randomUuid()

    private val keyEight: String = UuidUtils.randomUuid()

    private val keyNine: String = UuidUtils.randomUuid()

    private val keyTen: String = UuidUtils.randomUuid()

    fun getKeyOne(): String = keyOne

    fun getKeyTwo(): String = keyTwo

    fun getKeyThree(): String = keyThree

    fun getKeyFour(): String = keyFour

    fun getKeyFive(): String = keyFive

    fun getKeySix(): String = keySix

    fun getKeySeven(): String = keySeven

    fun getKeyEight(): String = keyEight

    fun getKeyNine(): String = keyNine

    fun getKeyTen(): String = keyTen
}
