/*
 * Interface for fetching by URL, returning a TaskSubmitter; ExecutorSourceWrap implements it.
 */
package com.garlemex.sdk.internal.sourcewrap

import com.garlemex.sdk.internal.d.task.TaskSubmitter

internal interface AsyncSourceWrap {

    fun fetch(url: String): TaskSubmitter
}
