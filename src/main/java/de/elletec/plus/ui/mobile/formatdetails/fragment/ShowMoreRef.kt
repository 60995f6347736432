/*
 * Forwards the Boolean it receives, unchanged, to the view model's onShowMoreClicked, so that
 * method can be used as a (Boolean) -> Unit.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

class ShowMoreRef(private val receiver: FormatDetailsViewModel) :
    (Boolean) -> Unit {
    fun onShowMoreClicked2(showMore: Boolean) {
        receiver.onShowMoreClicked(showMore)
    }

    override fun invoke(p1: Boolean) {
        onShowMoreClicked2(p1)
    }
}
