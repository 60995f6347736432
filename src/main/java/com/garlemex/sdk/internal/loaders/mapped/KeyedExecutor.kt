package com.garlemex.sdk.internal.loaders.mapped

import java.util.concurrent.FutureTask

/**
 * Creates a request task for a `String` key.
 */
internal interface KeyedExecutor {

    /**
     * The result is nullable, so callers must handle a missing task.
     */
    fun execute(
        key: String,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>?
}
