/*
 * Pairs a query string with its arguments, kept in placeholder order.
 */
package com.garlemex.sdk.internal.c.query

data class QueryAndArgs(val query: String, private val argsList: List<String>) {
    fun toArgsArray(): Array<String> = argsList.toTypedArray<String>()
}
