/*
 * Keys a row item as id plus index: id "a" at index 2 gives "a_2".
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

internal object HighlightRowItemKey : (Int, TeaserWidget) -> Any {

    override fun invoke(index: Int, item: TeaserWidget) = "${item.id}_$index"
}
