package com.garlemex.sdk.internal.loaders.callback

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.core.concurrent.onSuccess
import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Builds a [TaskProvider] for a list query through [factory]; when a [DeezerCallback] is given,
 * the created task is wrapped with it.
 */
@Suppress("UNCHECKED_CAST")
internal class CallbackRequestFactory(
    private val factory: Function1<List<Any?>, TaskProvider<*>>,
) : CallbackExecutor {

    /**
     * Wrapping runs inside the completion block, so the callback is attached while the provider
     * builds its task, not afterwards by the caller.
     */
    override fun execute(
        query: List<Any?>,
        callback: DeezerCallback<List<Content2>>?,
    ): FutureTask<out Any?>? =
        factory(query).createTask { task ->
            // Falls back to the plain task when no callback is set.
            if (callback != null) (task as FutureTask<List<Content2>>).onSuccess(callback) else task
        }
}
