/*
 * Renders the annual season picker inside RtlTheme for preview tooling, with nothing preselected
 * and any selection discarded.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

@Preview
@Composable
private fun SeasonAnnualPickerPreview(
    years: ImmutableList<PickerItemData<*>>,
    months: ImmutableMap<Int, List<PickerItemData<*>>>
) {
    RtlTheme {
        RtlSeasonAnnualPickerBottomSheetContent(
            years = years,
            months = months,
            data = null,
            onSelectClick = ::onUnusedSelect,
            modifier = Modifier,
        )
    }
}

/**
 * Preview callback that accepts the chosen item and ignores it, so pressing the select button has
 * no effect.
 */
private fun onUnusedSelect(ignoredValue: PickerItemData<*>) {
    // NO-OP
}
