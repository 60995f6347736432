package de.cyletra.vp2gen.util

/**
 * Returns null if String is blank
 */
fun String.nullIfEmpty() = takeIf { it.isNotBlank() }
