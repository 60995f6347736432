/*
 * Sealed root of the episode filter kinds; every subtype must be declared in this package and
 * module.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

sealed interface FormatEpisodeFilter
