/*
 * Interface for a paged fetch that starts at a first URL and returns a FutureFactory.
 */
package com.garlemex.sdk.internal.resultsource

import com.garlemex.sdk.internal.paging.FutureFactory

internal interface AsyncResultSource {

    fun fetch(firstUrl: String): FutureFactory<*>
}
