package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose

import de.elletec.plus.ui.mobile.common.teaser.TeaserData

/**
 * Class that describes a track event with all relevant infos to send correct tracking information.
 *
 */
public data class TeaserTrackInfo(
    val teaserTrackEvent: TeaserTrackEvent,
    val teaserData: TeaserData,
    val teaserRowHeadline: String,
    val rowPosition: Int,
    val rowId: String,
    val widgetPosition: Int
)
