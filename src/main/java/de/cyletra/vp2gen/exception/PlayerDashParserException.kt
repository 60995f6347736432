/*
 * Open ExoPlayer ParserException subtype; the cause is required, and the malformed flag and
 * dataType pass through unchanged.
 */
package de.cyletra.vp2gen.exception

import com.google.android.exoplayer2.ParserException

open class PlayerDashParserException(
    message: String,
    cause: Throwable,
    contentIsMalformed: Boolean,
    dataType: Int
) : ParserException(
    message,
    cause,
    contentIsMalformed,
    dataType
)
