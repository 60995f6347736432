/*
 * Pairs an identifier with the kind of search result it names.
 */
package com.garlemex.sdk.internal.net.search

internal data class SearchResult2(val id: String, val type: SearchType2) {
    override fun toString(): String = "SearchResult(id=$id, type=$type)"
}
