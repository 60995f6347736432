/*
 * Holds both image URLs for a station; neither may be null.
 */
package de.elletec.plus.functionality.watch.livetv.entities

data class LiveTvStationImages(
    val landscapeUrl: String,
    val portraitUrl: String
)
