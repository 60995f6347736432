/*
 * Holds two random UUID qualifiers that tell apart the two TrackResolver registrations.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.UuidUtils

internal object DownloadKeys {

    val downloadServiceQualifier = UuidUtils.randomUuid()

    val downloadTaskQualifier = UuidUtils.randomUuid()
}
