/*
 * Sealed root of the season episode filter states; subtypes must live in this package and module.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

sealed interface FormatSeasonEpisodeFilter
