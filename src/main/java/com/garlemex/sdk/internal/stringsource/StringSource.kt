/*
 * Blocking fetch by name that returns a TaskSource, which ExecutorStringSource wraps.
 */
package com.garlemex.sdk.internal.stringsource

import com.garlemex.sdk.internal.d.task.TaskSource

internal interface StringSource {

    fun fetch(name: String): TaskSource
}
