package com.garlemex.sdk.internal.loaders.callback

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.domain.media.Content2
import java.util.concurrent.FutureTask

/**
 * Creates a request task for a list query, optionally reporting to a callback.
 */
internal interface CallbackExecutor {

    /**
     * callback defaults to null; omitting it yields a task without callback wrapping.
     */
    fun execute(query: List<Any?>, callback: DeezerCallback<List<Content2>>? = null): FutureTask<out Any?>?
}
