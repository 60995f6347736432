/*
 * Holds two registry keys, each computed once by UuidUtils.randomUuid, for GatingModule's
 * generator and parser bindings.
 */
package com.garlemex.sdk.internal.gating.module

import com.garlemex.sdk.internal.di.UuidUtils

object GatingKeys {

    private val primaryKey = UuidUtils.randomUuid()

    private val secondaryKey = UuidUtils.randomUuid()

    fun getPrimaryKey(): String = primaryKey

    fun getSecondaryKey(): String = secondaryKey
}
