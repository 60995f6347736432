package de.elletec.plus.functionality.shared.podcast.download

/**
 * Require more than 300 MB of internal storage available.
 */
const val STORAGE_SPACE_LIMIT_IN_BYTES: Long = 314_572_800
