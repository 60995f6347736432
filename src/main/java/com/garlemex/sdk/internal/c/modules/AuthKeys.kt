/*
 * Holds one key string from UuidUtils.randomUuid, fixed once the object initializes.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

object AuthKeys {

    private val authKey: String = UuidUtils.randomUuid()

    fun getAuthKey(): String = authKey
}
