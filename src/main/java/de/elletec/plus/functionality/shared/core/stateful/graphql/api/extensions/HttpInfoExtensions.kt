/*
 * Turns the Date and Cache-Control headers of an Apollo HttpInfo into a Date and an OkHttp
 * CacheControl. Both parsers log through the given Logger and return null on failure instead of
 * throwing. Because they are JvmStatic member extensions, Kotlin callers bring them into scope
 * with with(HttpInfoExtensions).
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

import com.apollographql.apollo3.network.http.HttpInfo
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.CacheControl
import okhttp3.Headers.Companion.headersOf

object HttpInfoExtensions {
    @JvmStatic
    fun HttpInfo.parseServerDate(logger: Logger): Date? {
        // Takes the first header named date in any letter case; with no such header the result is
        // null and nothing is logged.
        return this.headers.firstOrNull { it.name.equals("date", ignoreCase = true) }
            ?.let {
                try {
                    // A new formatter is built per call, so concurrent parses share no
                    // SimpleDateFormat.
                    createDateFormat().parse(it.value)
                } catch (e: Exception) {
                    logger.e(msg = "parsing server response date failed")
                    null
                }
            }
    }

    /**
     * Built on first use, then shared by getDateFormat.
     */
    private val dateFormat: Lazy<SimpleDateFormat> = lazy { createDateFormat() }

    private fun createDateFormat(): SimpleDateFormat {
        // HTTP date format as used in the Date header
        return SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
    }

    @JvmStatic
    fun HttpInfo.parseCacheControl(logger: Logger): CacheControl? {
        try {
            val headerKey = "cache-control"
            for (header in headers) {
                if (header.name.equals(headerKey, ignoreCase = true)) {
                    // Once a Cache-Control header exists, all headers are flattened into name,
                    // value pairs for CacheControl.parse.
                    val namesAndValues =
                        headers.flatMap { listOf(it.name, it.value) }.toTypedArray()
                    return CacheControl.parse(headersOf(*namesAndValues))
                }
            }
            return null
        } catch (e: Exception) {
            logger.e(msg = "parsing cache control header failed")
            return null
        }
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat.value
    }
}
