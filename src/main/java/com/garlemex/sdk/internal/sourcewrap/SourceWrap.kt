/*
 * Blocking fetch by URL that returns a TaskSource, which ExecutorSourceWrap wraps.
 */
package com.garlemex.sdk.internal.sourcewrap

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface SourceWrap {

    fun fetch(url: String): TaskSource
}
