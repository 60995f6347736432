/*
 * Adds width and height query parameters to an image URL, leaving blank URLs untouched and
 * skipping non-positive sizes. buildSizedUrl collects the sizes, then appendParameters trims
 * trailing '?' and '&' and joins each pair with '?' or '&'.
 */
package de.elletec.plus.utils.watch.image

object ImageUtils {

    fun buildSizedUrl(sourceUrl: String, width: Int, height: Int): String {
        // With no positive size the map is empty, yet a non-blank URL still comes back trimmed;
        // "a.jpg?" with 300 and 0 becomes "a.jpg?width=300".
        return sourceUrl.takeIf { it.isNotBlank() }
            ?.appendParameters(
                mutableMapOf<String, String>().apply {
                    if (width > 0) this["width"] = width.toString()
                    if (height > 0) this["height"] = height.toString()
                }
            ) ?: sourceUrl
    }

    fun buildSizedUrlIfWide(sourceUrl: String, width: Int, height: Int): String =
        if (width > 0) buildSizedUrl(sourceUrl, width, height) else sourceUrl

    private fun String.appendParameters(parameters: Map<String, String>): String {
        val url = trimTrailingQueryMarkers()
        return parameters.entries.fold(url) { urlAcc, (key, value) ->
            val separator = if (urlAcc.contains('?')) "&" else "?"
            urlAcc + separator + "$key=$value"
        }
    }

    // Trims once, then drops every trailing '&' or '?'
    private fun String.trimTrailingQueryMarkers(): String {
        var trimmedUrl = trim()
        while (trimmedUrl.endsWith("&") || trimmedUrl.endsWith("?")) {
            trimmedUrl = trimmedUrl.dropLast(1)
        }
        return trimmedUrl
    }
}
