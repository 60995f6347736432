/*
 * Reads the body text, throwing PlayerNetworkException with code and body unless the response is
 * 2xx.
 */
package de.cyletra.vp2gen.util

import de.cyletra.vp2gen.exception.PlayerNetworkException
import okhttp3.Response

fun Response.bodyOrThrow() = body?.charStream()?.readText()
    .also { if (!isSuccessful || code >= 300) throw PlayerNetworkException("$code $it") }
