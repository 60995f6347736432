package com.garlemex.sdk.internal.loader

import com.garlemex.sdk.internal.net.batch.BatchTaskFactory
import com.garlemex.sdk.internal.net.gatekeep.GateKeep
import com.garlemex.sdk.internal.core.store.TaskProvider
import java.util.concurrent.FutureTask

/**
 * Loads a batch of gates asynchronously.
 *
 *  - Sends the list of [gateKeyList] to [parser]
 *  - [success] is handed to the resulting call, its first argument keeps its default
 */
internal class ListLoader(private val parser: BatchTaskFactory, private val gateKeyList: List<GateKeep>) :
    TaskProvider<List<GateKeep>> {

    /**
     * The gate list is handed to the batch factory first, and the call it returns receives only
     * the success callback.
     */
    override fun createTask(success: (List<GateKeep>) -> Unit): FutureTask<*> =
        parser.submit(gateKeyList).submit(onResult = success)

}
