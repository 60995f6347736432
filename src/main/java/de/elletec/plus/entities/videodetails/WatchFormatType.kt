/*
 * Lists the format types, each carrying the lowercase string form of its name.
 */
package de.elletec.plus.entities.videodetails

enum class WatchFormatType(val value: String) {
    SHOW("show"),
    SERIES("series"),
    UNKNOWN("unknown")
}
