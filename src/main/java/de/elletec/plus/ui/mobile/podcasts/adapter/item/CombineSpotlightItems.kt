/*
 * Packs spotlight episodes, an error flag and a feature toggle into one Triple, in that order, so
 * the three values travel together.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

private suspend fun combineSpotlightItems(
    items: List<PodcastEpisode>,
    isError: Boolean,
    toggle: FeatureToggle,
) = Triple(items, isError, toggle)
