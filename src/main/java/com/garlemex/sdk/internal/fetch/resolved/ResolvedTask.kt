/*
 * Resolves one stored key through HttpClient with a CoverDesc into a TaskProvider of Query2,
 * submitting the caller's wrapper and returning that task recast to the requested type.
 */
package com.garlemex.sdk.internal.fetch.resolved

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.domain.graphql.HttpClient
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.domain.track.Query2
import java.util.concurrent.FutureTask

internal class ResolvedTask(
    private val key: String,
    private val loader: CoverDesc,
    private val resolver: HttpClient
) : TaskProvider<Query2> {
    /**
     * Unchecked casts widen the wrapper for submit and narrow the resulting task to FutureTask of
     * R.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<Query2>) -> FutureTask<out R>): FutureTask<out R> =
        resolver.resolveKey(key, loader).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
}
