/*
 * Collects LoadEvents and passes every non-null List of DynamicString that getData returns to
 * GetDynamicStringsUseCase, which serializes and stores it. Events whose data comes back null are
 * skipped without any write.
 */
package de.elletec.plus.functionality.core.settings

import de.elletec.plus.functionality.core.settings.entities.DynamicString
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class UpdateStringsOnAppStartCollector(
    private val useCase: GetDynamicStringsUseCase,
) : FlowCollector<LoadEvent> {
    override suspend fun emit(value: LoadEvent) = handleLoadEvent(value)

    private suspend fun handleLoadEvent(event: LoadEvent) {
        event.getData<List<DynamicString>>()?.let { dynamicStrings ->
            useCase.saveDynamicStrings(dynamicStrings)
        }
    }
}
