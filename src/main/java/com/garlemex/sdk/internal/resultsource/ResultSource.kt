/*
 * Blocking lookup that returns a PageLoader for results starting at firstUrl.
 */
package com.garlemex.sdk.internal.resultsource

import com.garlemex.sdk.internal.paging.PageLoader

internal interface ResultSource {

    fun fetch(firstUrl: String): PageLoader<*>
}
