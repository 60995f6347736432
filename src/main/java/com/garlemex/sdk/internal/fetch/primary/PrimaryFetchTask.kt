/*
 * Provides ExpirableToken tasks from the primary factory of a TaskFactories source, submitting the
 * caller's wrapper and returning the task cast to the requested type.
 */
package com.garlemex.sdk.internal.fetch.primary

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.request.TaskFactories
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.concurrent.FutureTask

internal class PrimaryFetchTask(
    private val source: TaskFactories
) : TaskProvider<ExpirableToken> {
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<ExpirableToken>) -> FutureTask<out R>): FutureTask<out R> {
        // getPrimary is called again on each createTask rather than kept in a field of this
        // object.
        val cb = source.getPrimary()
        return cb.submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
    }
}
