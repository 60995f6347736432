/*
 * Shows request counters grouped by counter type in a scrolling column, with a clear button for
 * each group. The screen collects the view model's counter flow and builds one section for every
 * RequestCounterType entry. Each section picks out the pairs whose counter has its type and lists
 * them. The section header's button sends that type back to the view model's clearCounter.
 */
package de.elletec.plus.ui.mobile.main.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlBottomSheetButton
import de.elletec.plus.ui.mobile.main.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun CounterScreen(
    modifier: Modifier = Modifier,
    model: CounterViewModel = hiltViewModel()
) {
    // Holds an empty list until the flow emits, and collection pauses while the lifecycle is below
    // its active state. Until data arrives, the screen shows only headers with no rows.
    val counters: List<Pair<String, RequestCounter>>
        by model.counters.collectAsStateWithLifecycle(listOf())

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(color = RtlTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sections follow the enum's declaration order. Every type gets a header and clear button,
        // even when no counter has that type.
        val sections = RequestCounterType.entries
        // Each section receives the same full list and does its own filtering. Its click hands
        // back the section's type, not a single counter.
        sections.forEach { section ->
            CounterSection(
                list = counters.toImmutableList(),
                type = section,
                onClick = { model.clearCounter(it) })
        }
    }
}

@Composable
private fun CounterSection(
    list: ImmutableList<Pair<String, RequestCounter>>,
    type: RequestCounterType,
    modifier: Modifier = Modifier,
    onClick: (type: RequestCounterType) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The label is the type's toString value. The lambda captures the type, so the header only
        // deals with a plain callback.
        CounterSectionHeader(text = type.toString(), onClick = { onClick(type) })
        // Rows keep the incoming list's order. A type with no matching pairs renders just its
        // header.
        list.filter { it.second.counterType == type }.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The pair's first element is the label and its second supplies the count. For
                // example, ("alpha", a counter with count 3) renders as "3x alpha".
                Text(
                    text = "${it.second.count}x ${it.first}",
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                )
            }
        }
    }
}

@Composable
private fun CounterSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Centring overrides the Row's Top alignment, so the label lines up with the middle of the
        // padded button rather than its top.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = RtlTheme.colors.onBackgroundHighEmphasis
        )
        // The weighted spacer takes all leftover width, pushing the clear button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        RtlBottomSheetButton(
            text = stringResource(id = R.string.request_counter_clear),
            onClick = { onClick() },
            modifier = Modifier.padding(12.dp),
        )
    }
}
