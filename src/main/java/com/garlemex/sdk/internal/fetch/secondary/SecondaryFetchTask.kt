/*
 * Supplies ExpirableToken tasks from the secondary factory of TaskFactories, passing the caller's
 * wrapper to submit and returning the task under the caller's type.
 */
package com.garlemex.sdk.internal.fetch.secondary

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.request.TaskFactories
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.concurrent.FutureTask

internal class SecondaryFetchTask(
    private val source: TaskFactories
) : TaskProvider<ExpirableToken> {
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<ExpirableToken>) -> FutureTask<out R>): FutureTask<out R> {
        // getSecondary is called anew on each createTask instead of being held in this object.
        val cb = source.getSecondary()
        return cb.submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>
    }
}
