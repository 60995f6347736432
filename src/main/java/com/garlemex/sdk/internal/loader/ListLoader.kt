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
     * through [task], and the wrapped task is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(task: (FutureTask<List<GateKeep>>) -> FutureTask<List<GateKeep>>): FutureTask<List<GateKeep>> =
        parser.submit(gateKeyList).submit(wrapper = task as (FutureTask<*>) -> FutureTask<*>) as FutureTask<List<GateKeep>>

}
