/*
 * Carries an optional teaser set name and id, together with a teaser event listener and a builder
 * typed to TeaserWidget, so all four travel as one value.
 */
package de.elletec.plus.ui.common.podcasts.model

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

data class PodcastCategoryTrackableData(
    val teaserSetName: String?,
    val teaserSetId: String?,
    val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    val trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
)
