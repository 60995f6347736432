package com.garlemex.sdk.internal.loaders.lookup

import java.util.concurrent.FutureTask

/**
 * Creates a request task for a `String` key.
 */
internal interface LookupExecutor {

    /**
     * @param key Key the request is built for.
     * @param completion Block applied to the created task.
     */
    fun execute(
        key: String,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>?
}
