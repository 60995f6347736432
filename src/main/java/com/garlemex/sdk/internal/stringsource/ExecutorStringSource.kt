/*
 * Turns a StringSource into an AsyncStringSource. On every fetch, it gets the name's TaskSource
 * from the source and pairs it with executor in a new TaskExecutor.
 */
package com.garlemex.sdk.internal.stringsource

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import java.util.concurrent.Executor

internal class ExecutorStringSource(
    private val source: StringSource,
    private val executor: Executor
) : AsyncStringSource {

    override fun fetch(name: String): TaskSubmitter {
        return TaskExecutor(source.fetch(name), executor)
    }
}
