/*
 * Joins the map's non-null entries into a query string in key order, URL-encoding the values.
 */
package de.cyletra.player.heartbeat.extension

import java.net.URLEncoder

fun Map<String, String?>.toQueryString(): String {
    val sb = StringBuilder()

    val nonNullParameterKeys = mutableListOf<String>()
    this.keys.forEach {
        if (this[it] != null) {
            nonNullParameterKeys.add(it)
        }
    }

    nonNullParameterKeys.forEachIndexed { index, key ->
        sb.append(key)
        sb.append("=")
        // Only values are encoded and keys are appended raw. For {"a" to "x y", "b" to null} the
        // result is "a=x+y", and an empty or all-null map gives "".
        sb.append(URLEncoder.encode(this[key], "UTF-8"))
        if (index + 1 < nonNullParameterKeys.size) {
            sb.append("&")
        }
    }

    return sb.toString()
}
