/*
 * A sealed set of three row kinds, each holding its teaser view states and an enabled flag, so a
 * when over it can be exhaustive.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

sealed class PodcastFavoritesTeaserRow {
	data class MovieTeaserRow(
		val movies: List<MovieTeaserViewState>,
		val enabled: Boolean
	) : PodcastFavoritesTeaserRow()

	data class ShowTeaserRow(
		val shows: List<ShowTeaserViewState>,
		val enabled: Boolean
	) : PodcastFavoritesTeaserRow()

	data class SeriesTeaserRow(
		val series: List<SeriesTeaserViewState>,
		val enabled: Boolean
	) : PodcastFavoritesTeaserRow()
}
