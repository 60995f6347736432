package com.garlemex.sdk.internal.loaders.lookup

import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Builds a [TaskProvider] for a `String` key through [factory] and lets it create the task
 * with the given completion.
 */
internal class LookupRequestFactory(
    private val factory: Function1<String, TaskProvider<*>>,
) : LookupExecutor {

    override fun execute(
        key: String,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>? {
        // A new TaskProvider is built for each call, bound to this key; callers must handle a null
        // task, as the return type allows.
        return factory(key).createTask(completion)
    }
}
