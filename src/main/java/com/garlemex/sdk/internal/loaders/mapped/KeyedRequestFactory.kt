package com.garlemex.sdk.internal.loaders.mapped

import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Builds a [TaskProvider] for a `String` key through [factory] and lets it create the task
 * with the given completion.
 */
internal class KeyedRequestFactory(
    private val factory: Function1<String, TaskProvider<*>>,
) : KeyedExecutor {

    override fun execute(
        key: String,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>? {
        // Builds one TaskProvider per key and returns its task directly; a null result is passed
        // through to the caller.
        return factory(key).createTask(completion)
    }
}
