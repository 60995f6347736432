package com.garlemex.sdk.internal.fetch.tertiary

import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.request.TaskFactories
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.concurrent.FutureTask

/**
 * Same shape as the primary task, but it always draws from getTertiary.
 */
internal class TertiaryFetchTask(
    private val source: TaskFactories
) : TaskProvider<ExpirableToken> {
    override fun createTask(block: (ExpirableToken) -> Unit): FutureTask<*> {
        // Looked up again per call, so each returned task has its own submit.
        val cb = source.getTertiary()
        return cb.submit(callback = block)
    }
}
