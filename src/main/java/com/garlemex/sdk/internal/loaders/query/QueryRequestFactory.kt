package com.garlemex.sdk.internal.loaders.query

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.data.model.Playlist2
import java.util.concurrent.FutureTask

/**
 * Builds a [TaskProvider] for a [Playlist2] query through [factory] and lets it create the task
 * with the given completion.
 */
internal class QueryRequestFactory(
    private val factory: Function1<Playlist2, TaskProvider<FutureTask<out Any?>?>>,
) : QueryExecutor {

    override fun execute(
        query: Playlist2,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>? {
        // A fresh TaskProvider is built per query and used once; the nullable result must be
        // checked by callers of execute.
        val task = factory(query).createTask(completion)
        return task
    }
}
