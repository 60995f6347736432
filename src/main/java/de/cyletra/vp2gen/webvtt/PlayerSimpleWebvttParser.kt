/*
 * Turns a WebVTT thumbnail track into PlayerThumbnail records, one per cue. A cue is a time-range
 * line followed by a line holding an image path and an xywh sprite rectangle, and the image path
 * is resolved against the directory of the source URL. Two local variables carry the half-built
 * thumbnail from the time line to the payload line. Any other non-blank line except the header
 * raises PlayerMalformedWebvttException.
 */
package de.cyletra.vp2gen.webvtt

import de.cyletra.vp2gen.exception.PlayerMalformedWebvttException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class PlayerSimpleWebvttParser {

    // Directory part of the WebVTT source URL, ending with "/"
    private fun extractThumbnailUrlBase(url: String) =
        url.split("/").dropLast(1).joinToString("/", postfix = "/")

    fun parse(webvttContent: String, webvttSourceUrl: String): List<PlayerThumbnail> {
        val thumbnails = ArrayList<PlayerThumbnail>()
        val formatDateString = "HH:mm:ss.SSS"
        // Parsing in UTC makes "00:01:05.500" yield 65500 ms, an offset from the start of the
        // video rather than a local clock time.
        val formatDate = SimpleDateFormat(formatDateString, Locale.GERMANY).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val thumbnailUrlBase = extractThumbnailUrlBase(webvttSourceUrl)

        var thumbnail: PlayerThumbnail? = null
        var newTupelDetected = false
        webvttContent.split("\r\n", "\n").forEach { content ->

            val timeRangeMatcher =
                content.matches(Regex("\\d+:\\d+:\\d+\\.\\d+\\s*-->\\s*\\d+:\\d+:\\d+\\.\\d+.*"))
            if (timeRangeMatcher && !newTupelDetected) {
                newTupelDetected = true
                val times = content.split("-->")
                if (times.size != 2) {
                    throw PlayerMalformedWebvttException("Webvtt time range is malformed")
                }
                val startTime = times[0].trim()
                val endTime = times[1].trim()
                thumbnail = PlayerThumbnail(
                    startTime = formatDate.parse(startTime)?.time ?: 0L,
                    endTime = formatDate.parse(endTime)?.time ?: 0L,
                    link = "",
                    xPosition = 0,
                    yPosition = 0,
                    width = 0,
                    height = 0
                )
            } else if (content.isNotBlank() && thumbnail != null) {
                // For "sprite1.jpg#xywh=0,0,160,90" the link becomes the base plus "sprite1.jpg"
                // and the rectangle is x 0, y 0, 160 wide, 90 high.
                val (imageUrl, positions) = content.split("#")
                thumbnail!!.link += (thumbnailUrlBase + imageUrl)
                val positionBounds = positions.substringAfter("xywh=").split(",")
                if (positionBounds.size != 4) {
                    throw PlayerMalformedWebvttException("Webvtt sprite positions are malformed")
                }
                thumbnail!!.apply {
                    xPosition = positionBounds[0].toInt()
                    yPosition = positionBounds[1].toInt()
                    width = positionBounds[2].toInt()
                    height = positionBounds[3].toInt()
                }
                thumbnails.add(thumbnail!!)
                // Resetting both lets the next time-range line begin a new cue.
                thumbnail = null
                newTupelDetected = false
            } else if (content.isNotBlank() && content != "WEBVTT") {
                throw PlayerMalformedWebvttException("Unknown malformation in webvtt")
            }
        }
        return thumbnails
    }
}
