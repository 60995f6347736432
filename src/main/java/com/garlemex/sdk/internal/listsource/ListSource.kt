/*
 * Blocking id lookups that return PageLoaders, which ExecutorListSource wraps for async paging.
 */
package com.garlemex.sdk.internal.listsource

import com.garlemex.sdk.internal.paging.PageLoader

interface ListSource {

    fun fetch(ids: List<String>): PageLoader<*>

    fun fetchAll(ids: List<String>): PageLoader<*>
}
