/*
 * Turns a blocking ListSource into an AsyncListSource. Each call wraps the source's PageLoader in
 * a PagedFetcher, which runs on executor and reports on callbackExecutor.
 */
package com.garlemex.sdk.internal.listsource

import com.garlemex.sdk.internal.paging.FutureFactory
import com.garlemex.sdk.internal.paging.PageLoader
import com.garlemex.sdk.internal.paging.PagedFetcher
import java.util.concurrent.Executor

internal class ExecutorListSource(
    private val source: ListSource,
    private val executor: Executor,
    private val callbackExecutor: Executor,
    private val batchSize: Int
) : AsyncListSource {

    private fun <T> wrap(loader: PageLoader<T>, batchSize: Int): FutureFactory<T> {
        return PagedFetcher(loader, executor, callbackExecutor, batchSize)
    }

    /**
     * Calls source.fetchAll with the caller's batchSize, which shadows the constructor field.
     */
    override fun fetchBatch(ids: List<String>, batchSize: Int): FutureFactory<*> {
        return wrap(source.fetchAll(ids), batchSize)
    }

    /**
     * Calls source.fetch with the constructor batchSize.
     */
    override fun fetch(ids: List<String>): FutureFactory<*> {
        return wrap(source.fetch(ids), batchSize)
    }
}
