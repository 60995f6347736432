/*
 * Turns a ResultSource into an AsyncResultSource. fetch asks the source for a PageLoader that
 * starts at firstUrl. It then wraps that loader in a PagedFetcher built from executor,
 * callbackExecutor and the fixed constructor batchSize.
 */
package com.garlemex.sdk.internal.resultsource

import com.garlemex.sdk.internal.paging.FutureFactory
import com.garlemex.sdk.internal.paging.PageLoader
import com.garlemex.sdk.internal.paging.PagedFetcher
import java.util.concurrent.Executor

internal class PooledAsyncResultSource(
    private val source: ResultSource,
    private val executor: Executor,
    private val callbackExecutor: Executor,
    private val batchSize: Int
) : AsyncResultSource {

    private fun <T> wrap(loader: PageLoader<T>): FutureFactory<T> {
        return PagedFetcher(loader, executor, callbackExecutor, batchSize)
    }

    override fun fetch(firstUrl: String): FutureFactory<*> {
        return wrap(source.fetch(firstUrl))
    }
}
