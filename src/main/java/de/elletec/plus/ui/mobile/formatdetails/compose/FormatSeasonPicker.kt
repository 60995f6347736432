/*
 * Builds two bottom-sheet bodies for choosing a season: an annual one with a year picker and a
 * month picker side by side, and an ordinal one with a single picker. In the annual sheet, the
 * year picker's current selection decides which list from the months map feeds the month picker.
 * The incoming selection is split into a year entry for the first picker and, only while that year
 * is selected, the original entry for the second. Each sheet's button reads its last picker's
 * state and hands the selected item to onSelectClick, doing nothing when no item is selected.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.common.compose.widgets.Picker
import de.elletec.plus.ui.mobile.common.compose.widgets.SelectedPickerItem
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.common.compose.widgets.rememberPickerState
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.Season

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RtlSeasonAnnualPickerBottomSheetContent(
    years: ImmutableList<PickerItemData<*>>,
    months: ImmutableMap<Int, List<PickerItemData<*>>>,
    data: PickerItemData<*>?,
    onSelectClick: (PickerItemData<*>) -> Unit,
    modifier: Modifier = Modifier,
    visibleItems: Int = 3,
) {
    val annualState = rememberPickerState()
    val monthsState = rememberPickerState()

    // The selected year's item is read as a Number and its Int value is used as the map key, so a
    // selected item holding 2023 yields months[2023]; no selection, or a year missing from the
    // map, gives an empty month list.
    val monthItems = annualState.getSelectedItem()?.let { selectedYear ->
        months[(selectedYear.item as Number).toInt()]
    } ?: emptyList()

    // Turns the incoming Season.Annual into a year entry so the year picker can start on it: a
    // season with year 2022 becomes a PickerItemData with both text arguments "2022" and value
    // 2022. The cast throws if data holds any other item type.
    val aracData: PickerItemData<*>? = data?.let { edata ->
        val s = (edata.item as Season.Annual)
        val t = s.year.toString()
        PickerItemData<Int>(
            t,
            t,
            s.year,
        )
    }

    // The given season is only preselected in the month picker while its year is selected
    val marcData = data?.let { aracData ->
        val theSelectedItem = annualState.getSelectedItem()?.let { (it.item as Number).toInt() }
        // For example, with the year picker on 2021 and data in 2022, the month picker gets no
        // initial item.
        if (theSelectedItem == (aracData.item as Season.Annual).year) {
            aracData
        } else {
            null
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(RtlTheme.colors.background)
            .padding(dimensionResource(R.dimen.margin_horizontal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Picker(
                years,
                modifier = Modifier.weight(.5f),
                itemPadding = Modifier.padding(8.dp),
                state = annualState,
                initialData = aracData,
                visibleItems = visibleItems,
            )

            Picker(
                monthItems.toImmutableList(),
                modifier = Modifier.weight(.5f),
                itemPadding = Modifier.padding(8.dp),
                state = monthsState,
                initialData = marcData,
                visibleItems = visibleItems,
            )
        }
        RtlPrimaryButton(
            text = stringResource(R.string.select),
            onClick = { invokeAnnualSelection(monthsState, onSelectClick) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_horizontal)),
        )
    }
}

/**
 * Only the month picker's item is reported, so a year with no month selected produces no callback.
 */
private fun invokeAnnualSelection(monthsState: SelectedPickerItem<PickerItemData<*>>, onSelectClick: (PickerItemData<*>) -> Unit) {
    val selection = monthsState.getSelectedItem()
    if (selection != null) {
        onSelectClick.invoke(selection)
    }
}

/**
 * Single-list variant: data goes to the picker unchanged as its starting item, and three rows are
 * shown.
 */
@Composable
fun RtlSeasonOrdinalPickerBottomSheetContent(
    items: ImmutableList<PickerItemData<*>>,
    data: PickerItemData<*>?,
    onSelectClick: (PickerItemData<*>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val seasonState = rememberPickerState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(RtlTheme.colors.background)
            .padding(dimensionResource(R.dimen.margin_horizontal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Picker(
            items,
            itemPadding = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
            state = seasonState,
            initialData = data,
            visibleItems = 3,
        )
        RtlPrimaryButton(
            text = stringResource(R.string.select),
            onClick = { invokeOrdinalSelection(seasonState, onSelectClick) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_horizontal)),
        )
    }
}

private fun invokeOrdinalSelection(seasonState: SelectedPickerItem<PickerItemData<*>>, onSelectClick: (PickerItemData<*>) -> Unit) {
    val selection = seasonState.getSelectedItem()
    if (selection != null) {
        onSelectClick.invoke(selection)
    }
}
