/*
 * Key, computed once on first use, naming the TaskProvider registration.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object ApiKeys {

    val apiKey: String = UuidUtils.randomUuid()
}
