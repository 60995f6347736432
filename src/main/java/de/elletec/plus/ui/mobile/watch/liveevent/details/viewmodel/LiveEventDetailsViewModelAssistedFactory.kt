/*
 * Dagger assisted factory that creates LiveEventDetailsViewModel from values the caller supplies
 * at runtime: the event id, image sizes, device type and play button helper.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel

import dagger.assisted.AssistedFactory

import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonStateFlowHelper

@AssistedFactory
interface LiveEventDetailsViewModelAssistedFactory {
    @Suppress("LongParameterList")
    fun create(
        liveEventId: String,
        liveEventImageSizesPx: LiveEventImageSizesPx,
        deviceType: DeviceType,
        playButtonStateFlowHelper: PlayButtonStateFlowHelper
    ): LiveEventDetailsViewModel
}
