/*
 * Turns a search hero banner into a TrackableTeaser; unlike the default banner builder it always
 * returns one.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.heroBannerSearchTrackableContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class HeroBannerSearchTrackableBuilder : TrackableTeaserBuilder<HeroBannerSearch> {

    /**
     * The two subtitles fill title and text, each null one becoming an empty string, and content
     * is passed on as heroBannerSearchTrackableContent gives it.
     */
    override fun buildTeaser(data: HeroBannerSearch, teaserSet: TrackableTeaserSet, position: Int) =
        TrackableTeaser(
            position = position,
            title = data.subTitleOne.orEmpty(),
            text = data.subTitleTwo.orEmpty(),
            set = teaserSet,
            content = data.heroBannerSearchTrackableContent(),
        )
}
