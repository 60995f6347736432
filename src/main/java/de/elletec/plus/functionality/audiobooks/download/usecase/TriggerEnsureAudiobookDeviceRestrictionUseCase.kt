/*
 * Runs the device-restriction check for the selected profile once a start signal, a non-null
 * profile and a connected network have each been seen. It runs again on any later emission, such
 * as a reconnect, and disconnects are filtered out. The call suspends until the inputs complete.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject

/**
 * Triggers ensuring of the audiobook device restriction upon start on a selected profile.
 */
class TriggerEnsureAudiobookDeviceRestrictionUseCase @Inject constructor(
    private val ensureAudiobookDeviceRestrictionUseCase: EnsureAudiobookDeviceRestrictionUseCase,
) {
    suspend operator fun invoke(
        triggerStart: Flow<Unit>,
        selectedProfile: Flow<Profile?>,
        isConnectedToNetwork: Flow<Boolean>,
    ) {
        combine(
            triggerStart,
            selectedProfile.distinctUntilChanged().filterNotNull(),
            isConnectedToNetwork.filter { it }, // only trigger when connected to a network.
        ) { _, profile, _ ->
            ensureAudiobookDeviceRestrictionUseCase(profile)
        }.collect()
    }
}
