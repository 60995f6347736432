/*
 * Declares the function type that rebuilds a teaser row page from a list of podcast episodes.
 */
@file:JvmName("BasePodcastsDiscoverViewModelKt")

package de.elletec.plus.ui.common.podcasts.viewmodel

typealias SavedEpisodesTeaserRowFactory =
    ((page: TeaserRowPage, episodes: List<PodcastEpisode>) -> TeaserRowPage)
