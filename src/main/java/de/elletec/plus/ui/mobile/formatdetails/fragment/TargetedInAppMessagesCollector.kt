/*
 * For each view state it is given, emits exactly one Boolean into the collector: true for the Data
 * variant and false for any other state.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState
import kotlinx.coroutines.flow.FlowCollector

class TargetedInAppMessagesCollector :
    suspend (FlowCollector<Boolean>, FormatDetailsViewState) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        viewState: FormatDetailsViewState
    ) {
        collector.emit(viewState is FormatDetailsViewState.Data)
    }
}
