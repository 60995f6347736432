package com.garlemex.sdk.internal.loader

import com.garlemex.sdk.internal.net.batch.BatchTaskFactory
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Loads a batch of gates asynchronously.
 *
 *  - Sends the list of [gateKeyList] to [parser]
 *  - the task the batch call makes is handed to the caller's wrapper
 */
internal class ListLoader(private val parser: BatchTaskFactory, private val gateKeyList: List<GateKeep>) :
    TaskProvider<List<GateKeep>> {

    /**
     * The gate list is handed to the batch factory first; the call it returns submits its task
     * through [wrapper], and the wrapped task is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> createTask(wrapper: (FutureTask<List<GateKeep>>) -> FutureTask<out R>): FutureTask<out R> =
        parser.submit(gateKeyList).submit(wrapper = wrapper as (FutureTask<*>) -> FutureTask<*>) as FutureTask<R>

}
