/*
 * Runs both music update use cases whenever a start trigger, the selected profile or network
 * connectivity changes. The three flows are combined, so nothing runs until each has emitted at
 * least once. After that, a new value from any one of them reruns the offline update first and
 * then the device restriction update.
 */
package de.elletec.plus.functionality.music.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject

class TriggerUpdateMusicOfflineUseCase @Inject constructor(
    private val updateMusicOfflineUseCase: UpdateMusicOfflineUseCase,
    private val updateMusicDeviceRestrictionUseCase: UpdateMusicDeviceRestrictionUseCase
) {
    suspend operator fun invoke(
        triggerStart: Flow<Unit?>,
        selectedProfile: Flow<*>,
        isConnectedToNetwork: Flow<Boolean>
    ) {
        // Only true connectivity values get through, so losing the network triggers nothing. Null
        // and repeated profiles are dropped, and collect() keeps invoke suspended until all three
        // flows complete.
        combine(
            flow = triggerStart,
            flow2 = selectedProfile.distinctUntilChanged().filterNotNull(),
            flow3 = isConnectedToNetwork.filter { it },
            transform = { _, _, _ ->
                updateMusicOfflineUseCase()
                updateMusicDeviceRestrictionUseCase()
                Unit
            }
        ).collect()
    }
}
