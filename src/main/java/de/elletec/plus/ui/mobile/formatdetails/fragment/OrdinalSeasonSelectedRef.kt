/*
 * Function object that passes each picked item unchanged to the view model's
 * onOrdinalSeasonSelected, so that method can be used wherever a (PickerItemData) -> Unit callback
 * is expected.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.FormatDetailsViewModel

class OrdinalSeasonSelectedRef(private val receiver: FormatDetailsViewModel) :
    (PickerItemData) -> Unit {
    fun onOrdinalSeasonSelected2(item: PickerItemData) {
        receiver.onOrdinalSeasonSelected(item)
    }

    override fun invoke(p1: PickerItemData) {
        onOrdinalSeasonSelected2(p1)
    }
}
