package com.garlemex.sdk.internal.loaders.query

import com.garlemex.sdk.internal.data.model.Playlist2
import java.util.concurrent.FutureTask

/**
 * Creates a request task for a [Playlist2] query.
 */
internal interface QueryExecutor {

    /**
     * @param query Query the request is built for.
     * @param completion Block applied to the created task.
     */
    fun execute(
        query: Playlist2,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>?
}
