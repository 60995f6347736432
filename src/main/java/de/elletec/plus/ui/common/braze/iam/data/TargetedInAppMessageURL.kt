/*
 * Trims and parses one screen entry as a URL; path is null if parsing fails.
 */
package de.elletec.plus.ui.common.braze.iam.data

import java.net.URL

data class TargetedInAppMessageURL(private val rawURLString: String) {
    private val trimmedUrl: String = rawURLString.trim()
    private val url: URL? = runCatching { URL(trimmedUrl) }.getOrNull()
    val path: String? = url?.path
}
