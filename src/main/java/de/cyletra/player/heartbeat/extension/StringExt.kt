package de.cyletra.player.heartbeat.extension

import java.net.URL

/**
 * Throws MalformedURLException without a valid protocol. The result excludes query and fragment.
 */
fun String.extractUrlPath(): String {
    val url = URL(this)
    return url.path
}
