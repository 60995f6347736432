/*
 * Holds four qualifier values, each computed once by UuidUtils when the object first initializes.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object QualifierNames {
    val sourceName = UuidUtils.randomUuid()
    val targetName = UuidUtils.randomUuid()
    val cacheName = UuidUtils.randomUuid()
    val batchName = UuidUtils.randomUuid()
}
