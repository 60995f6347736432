/*
 * Resolves a stored item list through HttpClient with a CoverDesc, submits one page of that
 * resolution at the stored index, and returns the task as a FutureTask of the caller's type.
 */
package com.garlemex.sdk.internal.fetch.resolved

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.domain.graphql.HttpClient
import com.garlemex.sdk.internal.net.cover.CoverDesc
import com.garlemex.sdk.internal.domain.track.Query2
import java.util.concurrent.FutureTask

internal class ResolvedListTask(
    private val items: List<*>,
    private val loader: CoverDesc,
    private val index: Int,
    private val resolver: HttpClient
) : TaskProvider<List<Query2>> {
    /**
     * Items are cast unchecked to List of String, and the wrapper is cast to a function returning
     * Runnable, the form that submitPage's postProcessFuture takes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<Query2>>) -> FutureTask<out R>): FutureTask<out R> =
        resolver.resolveItems(items as List<String>, loader).submitPage(index, postProcessFuture = wrapper as (FutureTask<*>) -> Runnable) as FutureTask<R>
}
