/*
 * Returns the teaser rows of search data as they are, with no filtering.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.search.entities.SearchData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow

public fun searchResultsTeaserWidgets(
  data: SearchData,
): List<TeaserRow> = data.teaserRows
