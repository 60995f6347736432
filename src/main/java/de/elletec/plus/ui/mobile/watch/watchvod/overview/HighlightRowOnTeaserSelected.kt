/*
 * A teaser-selection callback that ignores the given teaser and has no effect.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

internal object HighlightRowOnTeaserSelected : (TeaserWidget) -> Unit {

    override fun invoke(teaserWidget: TeaserWidget) = Unit
}
