/*
 * Stores a Long/Int pair as "first=second" text: (42, 3) formats to "42=3" and parses back.
 */
package de.elletec.plus.framework.ds.preferences.mapper

internal object PairLongIntMapper {
    fun parse(string: String?): Pair<Long, Int>? {
        if (string == null) return null
        return try {
            val split = string.split("=")
            val timestamp = split[0]
            val age = split[1]
            Pair(timestamp.toLong(), age.toInt())
        } catch (exception: Exception) {
            null
        }
    }

    fun format(pair: Pair<Long, Int>?) = if (pair == null) {
        ""
    } else {
        "${pair.first}=${pair.second}"
    }
}
