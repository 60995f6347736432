/*
 * Groups one year with its months, kept as an untyped list that callers must cast on reading.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

data class SeriesYear(
    val year: Int,
    val months: List<Any>
)
