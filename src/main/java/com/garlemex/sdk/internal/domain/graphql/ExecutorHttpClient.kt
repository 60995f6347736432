package com.garlemex.sdk.internal.domain.graphql

import com.garlemex.sdk.internal.d.task.TaskExecutor
import com.garlemex.sdk.internal.d.task.TaskSubmitter
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.paging.FutureFactory
import com.garlemex.sdk.internal.paging.PagedFetcher
import java.util.concurrent.Executor

/**
 * Runs the GraphQlSource's tasks on executor; pages are fetched batchSize tracks at a time and their
 * callbacks run on callbackExecutor.
 */
internal class ExecutorHttpClient(
    private val source: GraphQlSource,
    private val executor: Executor,
    private val callbackExecutor: Executor,
    private val batchSize: Int
) : HttpClient {

    override fun resolveKey(key: String, cover: CoverDesc): TaskSubmitter =
        TaskExecutor(source.createTaskSource(key, cover), executor)

    override fun resolveItems(items: List<String>, cover: CoverDesc): FutureFactory<*> =
        PagedFetcher(source.createPageLoader(items, cover), executor, callbackExecutor, batchSize)
}
