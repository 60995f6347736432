/*
 * Function object that passes each picked item unchanged to the view model's
 * onAnnualSeasonSelected, so that method can be handed to code expecting a (PickerItemData) ->
 * Unit.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

class AnnualSeasonSelectedRef(private val receiver: FormatDetailsViewModel) :
    (PickerItemData) -> Unit {
    fun onAnnualSeasonSelected2(item: PickerItemData) {
        receiver.onAnnualSeasonSelected(item)
    }

    override fun invoke(p1: PickerItemData) {
        onAnnualSeasonSelected2(p1)
    }
}
