/*
 * Interface for fetching by name, returning a TaskSubmitter; ExecutorStringSource implements it.
 */
package com.garlemex.sdk.internal.stringsource

import com.garlemex.sdk.internal.d.task.TaskSubmitter

internal interface AsyncStringSource {

    fun fetch(name: String): TaskSubmitter
}
