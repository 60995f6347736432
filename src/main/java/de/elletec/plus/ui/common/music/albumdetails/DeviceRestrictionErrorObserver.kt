/*
 * Suspends while collecting device restriction errors. Each error is mapped to a navigation
 * target, downloaded tracks are deleted, and then the target is opened. Returns only when the use
 * case flow completes.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.DeviceRestrictionError
import de.elletec.plus.functionality.music.offline.GetDeviceRestrictionErrorUseCase
import kotlinx.coroutines.flow.map

internal suspend fun observeDeviceRestrictionErrors(
    useCase: GetDeviceRestrictionErrorUseCase,
    model: MusicAlbumDetailsViewModel,
) {
    useCase()
        .map { error ->
            when (error) {
                DeviceRestrictionError.DEVICE_RESTRICTED -> NavigationTarget.Mobile.DownloadDeviceRestrictionDialog
                DeviceRestrictionError.REGISTRATION_FAILED -> NavigationTarget.Mobile.MusicDeviceRegistrationFailedError
            }
        }
        .collect { target ->
            model.deleteDownloadedTracks()
            model.navigateTo(target)
        }
}
