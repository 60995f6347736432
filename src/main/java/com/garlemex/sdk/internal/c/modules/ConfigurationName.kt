/*
 * Holds one qualifier, computed once on first access, naming the default player configuration.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object ConfigurationName {
    val configurationName = UuidUtils.randomUuid()
}
