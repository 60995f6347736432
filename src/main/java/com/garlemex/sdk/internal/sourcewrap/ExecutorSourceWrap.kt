/*
 * Turns a SourceWrap into an AsyncSourceWrap. On every fetch, it gets the URL's TaskSource from
 * the source and pairs it with executor in a new TaskExecutor.
 */
package com.garlemex.sdk.internal.sourcewrap

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class ExecutorSourceWrap(
    private val source: SourceWrap,
    private val executor: Executor
) : AsyncSourceWrap {

    override fun fetch(url: String): TaskSubmitter {
        return TaskExecutor(source.fetch(url), executor)
    }
}
