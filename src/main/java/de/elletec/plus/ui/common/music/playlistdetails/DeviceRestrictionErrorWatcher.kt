/*
 * Maps each device restriction error from the use case to a mobile navigation target, then deletes
 * the downloaded tracks and navigates there. watch suspends for as long as the observed flow keeps
 * emitting, so it needs its own coroutine.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.DeviceRestrictionError
import de.elletec.plus.functionality.music.offline.GetDeviceRestrictionErrorUseCase
import kotlinx.coroutines.flow.map

internal class DeviceRestrictionErrorWatcher(
    private val useCase: GetDeviceRestrictionErrorUseCase,
    private val model: MusicPlaylistDetailsViewModel
) {

    suspend fun watch() {
        // The when is used as a value, so it must cover every DeviceRestrictionError case; a new
        // case needs its own navigation target here.
        useCase.observe()
            .map { deviceRestrictionError: DeviceRestrictionError ->
                when (deviceRestrictionError) {
                    DeviceRestrictionError.DEVICE_RESTRICTED ->
                        NavigationTarget.Mobile.DownloadDeviceRestrictionDialog

                    DeviceRestrictionError.REGISTRATION_FAILED ->
                        NavigationTarget.Mobile.MusicDeviceRegistrationFailedError
                }
            }.collect { navTo ->
                // Downloaded tracks are removed before the error is shown
                model.deleteDownloadedTracks()
                model.navigateTo(navTo)
            }
    }
}
