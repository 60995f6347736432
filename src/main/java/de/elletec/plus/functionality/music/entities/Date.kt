/*
 * Keeps raw date text beside an optional parsed java.util.Date; both have defaults, so Date()
 * needs no arguments.
 */
package de.elletec.plus.functionality.music.entities

data class Date(
    val raw: String = "",
    val parsed: java.util.Date? = null
)
