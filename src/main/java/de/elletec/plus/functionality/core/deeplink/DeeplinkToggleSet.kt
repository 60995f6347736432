/*
 * Holds the feature toggles that decide which deeplink destinations may be opened. It is passed as
 * one immutable value from the toggle lookup to the repository's routing checks. Every field
 * defaults to a toggle for its matching specification id with false, so any toggle that is not
 * looked up keeps that default.
 */
package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification

/**
 * Changed only through copy, one field for each toggle that is read.
 */
data class DeeplinkToggleSet(
    val audioToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.Audiobooks.id, false),
    val forYouToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.ForYouFeed.id, false),
    val podcastToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.Podcast.id, false),
    val watchToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.Watch.id, false),
    val watchLiveTvFastToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.WatchLiveTvFast.id, false),
    val magazineToggle: FeatureToggle = FeatureToggle(FeatureToggleSpecification.Magazine.id, false),
    val tvTopicWorld: FeatureToggle = FeatureToggle(FeatureToggleSpecification.TvTopicWorld.id, false),
    val tvOverviewMovies: FeatureToggle = FeatureToggle(FeatureToggleSpecification.TvOverviewMovies.id, false),
    val tvOverviewSeries: FeatureToggle = FeatureToggle(FeatureToggleSpecification.TvOverviewSeries.id, false),
    val tvOverviewShows: FeatureToggle = FeatureToggle(FeatureToggleSpecification.TvOverviewShows.id, false),
)
