package de.cyletra.vp2gen.zenvotor

/**
 * Inverts a release flag: returns the logical NOT of the value.
 */
internal fun invertReleaseFlag(value: Boolean): Boolean = !value
