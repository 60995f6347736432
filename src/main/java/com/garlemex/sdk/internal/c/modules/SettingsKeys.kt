/*
 * Five key strings, fixed when the object first initializes, that PlayerSettingsModule uses to
 * qualify its stores and converters.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object SettingsKeys {

    private val preferenceKey: String = UuidUtils.randomUuid()

    private val mapperKey: String = UuidUtils.randomUuid()

    private val qualityKey: String = UuidUtils.randomUuid()

    private val preferenceStoreKey: String = UuidUtils.randomUuid()

    private val settingsMapperKey: String = UuidUtils.randomUuid()

    /**
     * Getters do not return the fields with the matching names; for example, getPreferenceKey
     * returns mapperKey. PlayerSettingsModule registers and looks up only through these getters,
     * so its pairings follow getter names, not field names.
     */
    fun getPreferenceKey(): String = mapperKey

    fun getMapperKey(): String = preferenceStoreKey

    fun getQualityKey(): String = settingsMapperKey

    fun getPreferenceStoreKey(): String = preferenceKey

    fun getSettingsMapperKey(): String = qualityKey
}
