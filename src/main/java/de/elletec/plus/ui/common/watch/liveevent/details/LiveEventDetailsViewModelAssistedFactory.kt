/*
 * Dagger assisted factory: callers supply the event id, image sizes, device type and play button
 * helper, and Dagger provides the view model's remaining dependencies.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import dagger.assisted.AssistedFactory
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.framework.utils.DeviceType

@AssistedFactory
interface LiveEventDetailsViewModelAssistedFactory {
    fun create(
        liveEventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
        deviceType: DeviceType,
        playButtonStateFlowHelper: PlayButtonStateFlowHelper,
    ): LiveEventDetailsViewModel
}
