package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

// Emits Unit for every bottom navigation item it receives.
class MappedUnitFlowCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<BottomNavigationUtils.Item> {

    override suspend fun emit(value: BottomNavigationUtils.Item) {
        // Each item emits, repeats of the same item included; nothing is deduplicated.
        collector.emit(Unit)
    }
}
