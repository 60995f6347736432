/*
 * Holds three registry qualifiers, each a random UUID created once when the object is first
 * initialized, so lookups must use these fields rather than fixed strings.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

internal object StateKeys {
    val uidKey: String = UuidUtils.randomUuid()
    val unlogKey: String = UuidUtils.randomUuid()
    val loggedKey: String = UuidUtils.randomUuid()
}
