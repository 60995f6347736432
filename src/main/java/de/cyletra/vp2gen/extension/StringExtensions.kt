/*
 * Swaps colons for hyphens and turns null or blank strings into "na".
 */
package de.cyletra.vp2gen.extension

fun String.replaceColon() = if (this.contains(":")) {
    this.replace(":", "-")
} else {
    this
}

fun String?.whenEmptyNA() = if (this.isNullOrBlank()) {
    "na"
} else {
    this
}
