/*
 * Seek step lengths offered to the user, each with display text and milliseconds.
 */
package de.cyletra.vp2gen.config.model

data class SkipSize(val skipSeconds: Double) {
    /**
     * toInt truncates, so 10.5 would display as "10".
     */
    val displayAmount = skipSeconds.toInt().toString()
    val skipInMilliSeconds = (skipSeconds * 1000).toLong()
}

val SkipSizes = listOf(
    SkipSize(10.0),
    SkipSize(20.0),
    SkipSize(30.0)
)
