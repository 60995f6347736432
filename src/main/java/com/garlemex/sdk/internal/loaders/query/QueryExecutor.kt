package com.garlemex.sdk.internal.loaders.query

import com.garlemex.sdk.internal.playable.order.Playlist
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
        query: Playlist,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>?
}
