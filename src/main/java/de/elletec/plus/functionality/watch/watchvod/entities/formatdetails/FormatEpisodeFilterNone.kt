/*
 * Singleton episode filter case that carries no criteria and is compared by identity.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

object FormatEpisodeFilterNone : FormatEpisodeFilter
