// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// text forms of renditions and parameter maps.
package com.npaw.core.util

object StringUtil {
    /** "<width>x<height>@<bitrate>", each part only when known (above 0). */
    fun rendition(width: Int?, height: Int?, bitrate: Number?): String? {
        val size = if ((width ?: 0) > 0 && (height ?: 0) > 0) "${width}x$height" else null
        val rate = bitrate?.toLong()?.takeIf { it > 0 }?.let { bitrateString(it) }
        return listOfNotNull(size, rate).takeIf { it.isNotEmpty() }?.joinToString("@")
    }

    private fun bitrateString(bps: Long): String = when {
        bps < 1_000 -> "${bps}bps"
        bps < 1_000_000 -> String.format(java.util.Locale.US, "%.0fKbps", bps / 1e3)
        else -> String.format(java.util.Locale.US, "%.2fMbps", bps / 1e6)
    }

    fun toString(map: Map<String, String>?): String? =
        map?.let { org.json.JSONObject(it as Map<*, *>).toString() }
}
