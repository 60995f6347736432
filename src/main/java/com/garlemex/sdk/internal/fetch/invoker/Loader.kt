/*
 * Defines how a key list becomes a FutureTask shaped by a caller-supplied wrapper.
 */
package com.garlemex.sdk.internal.fetch.invoker

import java.util.concurrent.FutureTask

internal interface Loader {

    fun load(key: List<Any?>, block: (FutureTask<*>) -> FutureTask<*>): FutureTask<*>

}
