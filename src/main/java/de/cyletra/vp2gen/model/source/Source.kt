/*
 * One playable URL with flags and a priority that defaults to MAIN.
 */
package de.cyletra.vp2gen.model.source

data class Source(
    val url: String,
    val isVelnodex: Boolean = false,
    val priority: SourcePriority = SourcePriority.MAIN,
    val isVelnodexReplacedUrl: Boolean = false
)
