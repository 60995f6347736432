package com.garlemex.sdk.internal.loaders.query

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.playable.order.Playlist
import java.util.concurrent.FutureTask

/**
 * Builds a [TaskProvider] for a [Playlist] query through [factory] and lets it create the task
 * with the given completion.
 */
internal class QueryRequestFactory(
    private val factory: Function1<Playlist, TaskProvider<*>>,
) : QueryExecutor {

    override fun execute(
        query: Playlist,
        completion: Function1<FutureTask<out Any?>, FutureTask<out Any?>>,
    ): FutureTask<out Any?>? {
        // A fresh TaskProvider is built per query and used once; the nullable result must be
        // checked by callers of execute.
        return factory(query).createTask(completion)
    }
}
