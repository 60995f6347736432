/*
 * Stores a String/Long pair as "first=second" text: ("abc", 5) formats to "abc=5" and parses back.
 */
package de.elletec.plus.framework.ds.preferences.mapper

internal object PairStringLongMapper {
    fun parse(string: String?): Pair<String, Long>? {
        if (string == null) return null
        return try {
            val split = string.split("=")
            val token = split[0]
            val timestamp = split[1]
            // An empty token yields null, so "=5" parses to null even though its timestamp is
            // valid.
            if (token.isNotEmpty()) Pair(token, timestamp.toLong()) else null
        } catch (exception: Exception) {
            null
        }
    }

    fun format(pair: Pair<String, Long>?) = if (pair == null) {
        ""
    } else {
        "${pair.first}=${pair.second}"
    }
}
