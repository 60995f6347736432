/*
 * Exposes the magazine teaser that a search item is built from.
 */
package de.elletec.plus.ui.mobile.search.items.magazine

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazine

interface SearchMagazineItem {
    val teaserWidget: TeaserWidgetMagazine
}
