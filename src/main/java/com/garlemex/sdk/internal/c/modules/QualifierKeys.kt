/*
 * Holds four random UUID qualifiers that separate same-type registrations and lookups in
 * PlayerModule.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object QualifierKeys {

    val registryQualifier = UuidUtils.randomUuid()

    val offlineRegistryQualifier = UuidUtils.randomUuid()

    val tasksQualifier = UuidUtils.randomUuid()

    val startupQualifier = UuidUtils.randomUuid()
}
