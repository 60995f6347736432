/*
 * Describes one hierarchy entry as an rrn, a breadcrumb title and a watch path.
 */
package de.elletec.plus.entities.videodetails

data class WatchUrlHierarchy(
    val rrn: String,
    val breadcrumbTitle: String,
    val watchPath: String
)
