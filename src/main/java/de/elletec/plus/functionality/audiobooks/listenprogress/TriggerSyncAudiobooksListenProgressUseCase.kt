/*
 * Starts an audiobook listen-progress sync for the selected profile each time the profile or
 * connectivity changes while online; invoke suspends for as long as both input flows keep
 * emitting.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress

import de.elletec.plus.functionality.core.profile.entities.Profile

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class TriggerSyncAudiobooksListenProgressUseCase @Inject constructor(
    private val syncAudiobooksListenProgressUseCase: SyncAudiobooksListenProgressUseCase,
) {

    suspend operator fun invoke(selectedProfile: Flow<Profile?>, isConnected: Flow<Boolean>) {
        // combine first calls onUpdate once both flows have emitted, then with the latest pair
        // after each distinct change.
        combine(selectedProfile.distinctUntilChanged(), isConnected.distinctUntilChanged(), ::onUpdate)
            .collect()
    }

    private suspend fun onUpdate(profile: Profile?, isConnected: Boolean) {
        if (isConnected && profile != null) {
            syncAudiobooksListenProgressUseCase(profile)
        }
    }
}
