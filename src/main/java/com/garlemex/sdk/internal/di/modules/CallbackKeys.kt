/*
 * Key, computed once on first use, naming the PagedListFetcher factory registration.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.UuidUtils

object CallbackKeys {

    val containerKey: String = UuidUtils.randomUuid()
}
