package com.garlemex.sdk.internal.modules

import com.garlemex.sdk.internal.di.UuidUtils

// Qualifiers for the bindings registered by PlaybackModule.
object PlaybackKeys {

    /**
     * Each key is created once, when PlaybackKeys is first accessed.
     */
    val player = UuidUtils.randomUuid()
    val radio = UuidUtils.randomUuid()
    val socket = UuidUtils.randomUuid()
    val connectivity = UuidUtils.randomUuid()

}
