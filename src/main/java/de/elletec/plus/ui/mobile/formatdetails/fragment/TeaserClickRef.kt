/*
 * Hands each TeaserWidget to the fragment's onTeaserClicked; invoke and onTeaserClicked4 do the
 * same thing, so callers may use either.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

class TeaserClickRef(private val receiver: FormatDetailsFragment) :
    (TeaserWidget) -> Unit {
    fun onTeaserClicked4(teaserWidget: TeaserWidget) {
        receiver.onTeaserClicked(teaserWidget)
    }

    override fun invoke(p1: TeaserWidget) {
        onTeaserClicked4(p1)
    }
}
