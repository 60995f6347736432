/*
 * Kinds of guide entry; toContentType maps SERIES and SHOW alike.
 */
package de.elletec.plus.functionality.watch.livetv.entities

enum class EpgItemType {
    MOVIE, SERIES, SHOW, UNKNOWN
}
