/*
 * Interface for fetching a list by ids, with a default or explicit batch size; both results are
 * nullable.
 */
package com.garlemex.sdk.internal.listsource

import com.garlemex.sdk.internal.paging.FutureFactory

internal interface AsyncListSource {

    fun fetch(ids: List<String>): FutureFactory<*>?

    fun fetchBatch(ids: List<String>, batchSize: Int): FutureFactory<*>?
}
