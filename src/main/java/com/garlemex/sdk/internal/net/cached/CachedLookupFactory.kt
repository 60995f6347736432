package com.garlemex.sdk.internal.net.cached

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Only the query is passed, so the implementation fixes any page size.
 */
internal interface CachedLookupFactory {
    /**
     * Query the source and return a [TaskSubmitter] which will fetch a page.
     */
    fun load(query: String): TaskSubmitter
}
