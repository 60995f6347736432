/*
 * Dagger assisted factory that builds a VideoPlayerViewModel from a possibly null params parcel
 * and the device type.
 */
package de.elletec.plus.ui.common.videoplayer

import dagger.assisted.AssistedFactory
import de.elletec.plus.framework.utils.DeviceType

@AssistedFactory
interface VideoPlayerViewModelAssistedFactory {
    fun create(videoPlayerParamsParcel: VideoPlayerParamsParcel?, deviceType: DeviceType): VideoPlayerViewModel
}
