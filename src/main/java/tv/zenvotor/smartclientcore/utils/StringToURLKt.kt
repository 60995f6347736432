/*
 * Converts a string to a URL, defaulting a missing scheme to https.
 */
package tv.zenvotor.smartclientcore.utils

import android.net.Uri

import java.net.URL

fun String.toURL(): URL {
    val uri = Uri.parse(this)
    return URL(if (uri.scheme == null && uri.authority == null) "https://$this" else uri.buildUpon().scheme(uri.scheme ?: "https").build().toString())
}
