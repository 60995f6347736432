/*
 * Passes each TeaserData to the fragment's onMpTeaserClicked, so that fragment method can be
 * supplied as a (TeaserData) -> Unit callback.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.common.teaser.TeaserData

class MpTeaserClickRef(private val receiver: FormatDetailsFragment) :
    (TeaserData) -> Unit {
    fun onMpTeaserClicked2(teaserData: TeaserData) {
        receiver.onMpTeaserClicked(teaserData)
    }

    override fun invoke(p1: TeaserData) {
        onMpTeaserClicked2(p1)
    }
}
