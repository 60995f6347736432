/*
 * Two key strings, fixed on first access, that ServiceModule3 uses to qualify its session and
 * token PlaybackController bindings.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object ModuleKeys2 {

    private val sessionKey: String = UuidUtils.randomUuid()

    private val tokenKey: String = UuidUtils.randomUuid()

    fun getSessionKey(): String = sessionKey

    fun getTokenKey(): String = tokenKey
}
