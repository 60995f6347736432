/*
 * Tag values for the streaming bindings, each computed once by UuidUtils.randomUuid when the
 * object initializes.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.di.UuidUtils

/**
 * Streaming keys.
 *
 */
internal object StreamKeys {

    val streamKey = UuidUtils.randomUuid()
    val playerKey = UuidUtils.randomUuid()
    val downloadKey = UuidUtils.randomUuid()
}
