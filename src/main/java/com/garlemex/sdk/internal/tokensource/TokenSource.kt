/*
 * Blocking fetch by URL that returns a TaskSource, which ExecutorAsyncTokenSource wraps.
 */
package com.garlemex.sdk.internal.tokensource

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface TokenSource {

    fun fetch(url: String): TaskSource
}
