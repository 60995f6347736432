/*
 * Data-free singleton case of the season episode filter, shared by every use.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

object FormatSeasonEpisodeNone : FormatSeasonEpisodeFilter
