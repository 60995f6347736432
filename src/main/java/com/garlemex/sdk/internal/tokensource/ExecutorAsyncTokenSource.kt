/*
 * Turns a TokenSource into an AsyncTokenSource. On every fetch, it gets the URL's TaskSource from
 * the source and pairs it with executor in a new TaskExecutor.
 */
package com.garlemex.sdk.internal.tokensource

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class ExecutorAsyncTokenSource(
    private val source: TokenSource,
    private val executor: Executor
) : AsyncTokenSource {

    override fun fetch(url: String): TaskSubmitter {
        return TaskExecutor(source.fetch(url), executor)
    }
}
