package com.garlemex.sdk.internal.net.page

import com.garlemex.sdk.internal.d.task.TaskSubmitter

/**
 * Only the query is given, so the implementation decides the page size.
 */
internal interface PageLookupFactory {

    /**
     * Create a new lookup, resuming to querying a single page.
     */
    fun load(query: String): TaskSubmitter
}
