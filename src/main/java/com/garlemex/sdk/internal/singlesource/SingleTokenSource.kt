/*
 * Blocking fetch with no arguments that returns a TaskSource, which ExecutorSingleSource wraps.
 */
package com.garlemex.sdk.internal.singlesource

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface SingleTokenSource {

    fun fetch(): TaskSource
}
