package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

/** Holds the key of the Observer2 registration. */
object ProviderKeyHolder {
    /**
     * Computed once, on first access to this object, then fixed for the process.
     */
    val key: String = UuidUtils.randomUuid()
}
