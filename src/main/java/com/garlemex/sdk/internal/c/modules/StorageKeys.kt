/*
 * Fourteen key strings, each from UuidUtils.randomUuid, produced when the object initializes and
 * kept for its lifetime; each getter returns the field with the matching number.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object StorageKeys {

    /**
     * All fourteen initializers run in declaration order on first access to the object, so the
     * first getter call produces every key at once.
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

    private val keyEleven: String = UuidUtils.randomUuid()

    private val keyTwelve: String = UuidUtils.randomUuid()

    private val keyThirteen: String = UuidUtils.randomUuid()

    private val keyFourteen: String = UuidUtils.randomUuid()

    /**
     * The getters are listed out of numeric order, but each still returns its own numbered field,
     * so the order of these declarations has no effect on which key a caller receives.
     */
    fun getKeyOne(): String = keyOne

    fun getKeyFourteen(): String = keyFourteen

    fun getKeyTwo(): String = keyTwo

    fun getKeyThree(): String = keyThree

    fun getKeyFour(): String = keyFour

    fun getKeyFive(): String = keyFive

    fun getKeyEight(): String = keyEight

    fun getKeyTen(): String = keyTen

    fun getKeySix(): String = keySix

    fun getKeySeven(): String = keySeven

    fun getKeyNine(): String = keyNine

    fun getKeyEleven(): String = keyEleven

    fun getKeyThirteen(): String = keyThirteen

    fun getKeyTwelve(): String = keyTwelve
}
