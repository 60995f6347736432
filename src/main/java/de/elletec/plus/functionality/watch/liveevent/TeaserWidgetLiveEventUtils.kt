/*
 * Fills in the hasAccessToMedia flag of watch teaser widgets from the first value the access use
 * case emits for each widget's content type and tier. Only live-event and live-event VoD widgets
 * get a copy with the flag set; other widgets come back as they are. The list variant runs these
 * suspending lookups one at a time, keeping list order and size.
 */
package de.elletec.plus.functionality.watch.liveevent

import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import kotlinx.coroutines.flow.first

object TeaserWidgetLiveEventUtils {

    // Access defaults to granted when the use case yields no value
    private suspend fun TeaserWidgetLiveEvent.setMediaAccessToTeaserWidgetLiveEvent(
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
    ) = copy(
        hasAccessToMedia = hasAccessToMediaTierUseCase.observeAccess(Media(contentType, tier)).first() ?: true
    )

    /**
     * Mirrors the live-event variant: a null first emission also counts as access granted.
     */
    private suspend fun TeaserWidgetLiveEventVoD.setMediaAccessToTeaserWidgetLiveEventVoD(
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
    ) = copy(
        hasAccessToMedia = hasAccessToMediaTierUseCase.observeAccess(Media(contentType, tier)).first() ?: true
    )

    suspend fun TeaserWidgetWatch.setMediaAccessToTeaserWidget(hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase) = when (this) {
        is TeaserWidgetLiveEvent -> setMediaAccessToTeaserWidgetLiveEvent(hasAccessToMediaTierUseCase)
        is TeaserWidgetLiveEventVoD -> setMediaAccessToTeaserWidgetLiveEventVoD(hasAccessToMediaTierUseCase)
        else -> this
    }

    suspend fun List<TeaserWidgetWatch>.setMediaAccessToTeaserWidgets(hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase) = map {
        it.setMediaAccessToTeaserWidget(hasAccessToMediaTierUseCase)
    }
}
