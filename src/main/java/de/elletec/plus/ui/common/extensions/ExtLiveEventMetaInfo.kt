package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.ui.common.utils.defaultHelper

/**
 * The event time line of a live event teaser ("Heute, 20:15"), written from its caller
 * (LiveEventTeaserRow) the way the hero banner builds its live event text.
 */
fun getWatchMetaInfo(teaser: TeaserWidgetLiveEvent, context: Context): String =
    defaultHelper.getEventTimeTextForDisplay(
        context,
        teaser.streamStart,
        teaser.displayStreamStart,
        teaser.streamEnd,
    )
