/*
 * Converts strings to java.net.URI, treating null as empty, and converts URI to Android Uri.
 */
package de.cyletra.vp2gen.util

import android.net.Uri
import java.net.URI

object UriUtil {

    @JvmStatic
    fun toUri(uri: String?): URI = URI(uri ?: "")

    @JvmStatic
    fun toAndroidUri(uri: URI): Uri = Uri.parse(uri.toString())
}
