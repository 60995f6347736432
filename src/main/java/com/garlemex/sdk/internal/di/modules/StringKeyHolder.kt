package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

/** Holds the key of the (String) -> PagedListTask registration. */
object StringKeyHolder {
    /**
     * Computed once, on first access to this object, then fixed for the process.
     */
    val key: String = UuidUtils.randomUuid()
}
