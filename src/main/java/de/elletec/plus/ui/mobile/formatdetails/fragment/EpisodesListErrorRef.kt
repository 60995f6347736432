/*
 * Function object that hands each ErrorCode to the view model's onEpisodesListError; the view
 * model is fixed at construction, and invoke does nothing beyond that call.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

class EpisodesListErrorRef(private val receiver: FormatDetailsViewModel) :
    (ErrorCode) -> Unit {
    fun onEpisodesListError2(errorCode: ErrorCode) {
        receiver.onEpisodesListError(errorCode)
    }

    override fun invoke(p1: ErrorCode) {
        onEpisodesListError2(p1)
    }
}
