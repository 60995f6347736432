/*
 * Clears a store as a request task. submit wraps the clearing in a FutureTask and passes it to the
 * given executor through executeOn, so the clearing runs wherever that executor runs it.
 */
package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.request.RequestExecutor
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * The task responsible for clearing the local store.
 */
internal class FlushTask(private val manager: Store<*>) : RequestTask<RequestExecutor> {

    override val callback: DeezerCallback<Unit> = createCallback()

    override val isRunning = true

    override fun submit(requestExecutor: RequestExecutor, executor: Executor): FutureTask<*> {
        return FutureTask { flush(this) }.executeOn(executor)
    }

    /**
     * submit passes this task itself, so the store cleared is the one given to the constructor.
     */
    private fun flush(flushTask: FlushTask) {
        flushTask.manager.clear()
    }

}
