/*
 * Bundles the format id, episodes per page, nullable last page number and episode filter for one
 * episode page request.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilter

internal data class PageQuery(
    val formatId: String,
    val numberOfEpisodesPerPageToLoad: Int,
    val lastPageNumber: Int?,
    val filter: FormatEpisodeFilter,
)
