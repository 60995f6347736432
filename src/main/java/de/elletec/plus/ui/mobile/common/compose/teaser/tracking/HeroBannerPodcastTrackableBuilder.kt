/*
 * Turns a default hero banner into a TrackableTeaser for analytics, or into nothing when the
 * banner yields no trackable content.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking

import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.extensions.heroBannerDefaultTrackableContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

class HeroBannerPodcastTrackableBuilder : TrackableTeaserBuilder<HeroBannerDefault> {

    /**
     * Returns null, so the banner goes untracked, when heroBannerDefaultTrackableContent gives
     * null; otherwise the title comes from the banner and a missing publisher becomes an empty
     * text.
     */
    override fun buildTeaser(
        data: HeroBannerDefault,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? = data.heroBannerDefaultTrackableContent()?.let { trackableContent ->
        TrackableTeaser(
            position = position,
            title = data.title,
            text = data.publisher.orEmpty(),
            set = teaserSet,
            content = trackableContent,
        )
    }
}
