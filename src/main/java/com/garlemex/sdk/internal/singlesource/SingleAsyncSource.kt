/*
 * Interface for a fetch that takes no arguments and returns a TaskSubmitter.
 */
package com.garlemex.sdk.internal.singlesource

import com.garlemex.sdk.internal.d.task.TaskSubmitter

internal interface SingleAsyncSource {

    fun fetch(): TaskSubmitter
}
