package de.elletec.plus.entities.videodetails

/**
 * Holds an rrn and a watch path, plus an ordered list of hierarchy entries.
 */
data class WatchUrl(
    val rrn: String,
    val watchPath: String,
    val hierarchy: List<WatchUrlHierarchy>
)
