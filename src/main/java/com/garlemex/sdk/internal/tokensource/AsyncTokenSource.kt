/*
 * Interface for fetching by URL, returning a TaskSubmitter; ExecutorAsyncTokenSource implements
 * it.
 */
package com.garlemex.sdk.internal.tokensource

import com.garlemex.sdk.internal.d.task.TaskSubmitter

internal interface AsyncTokenSource {

    fun fetch(url: String): TaskSubmitter
}
