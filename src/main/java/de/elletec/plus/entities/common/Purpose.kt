/*
 * Lists content purposes, each paired with the exact lowercase string that Rrn parsing matches.
 */
package de.elletec.plus.entities.common

enum class Purpose(val value: String) {
    WATCH("watch"),
    PODCAST("podcast"),
    MAGAZINE("magazine"),
    MUSIC("music"),
    UNKNOWN("unknown"),
}
