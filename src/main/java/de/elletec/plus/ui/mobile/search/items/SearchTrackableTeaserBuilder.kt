/*
 * Turns search result list items into analytics teasers. buildTeaser picks a TrackableContent
 * subtype from the item's runtime type and wraps the item id in an Rrn. It passes that content to
 * buildTrackableTeaser, which adds the position, teaser set, title, subtitle and the search term
 * given at construction. Items of any type not matched produce null, so they get no teaser.
 */
package de.elletec.plus.ui.mobile.search.items

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableSearchQuery
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.search.items.audiobook.SearchAudioBookDeezerItem
import de.elletec.plus.ui.mobile.search.items.category.Category
import de.elletec.plus.ui.mobile.search.items.category.CategoryType
import de.elletec.plus.ui.mobile.search.items.category.SearchCategoryWidgetItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineArticleItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineBrandItem
import de.elletec.plus.ui.mobile.search.items.magazine.SearchMagazineIssueItem
import de.elletec.plus.ui.mobile.search.items.magazine.isPaid
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicAlbumItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicArtistItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicPlaylistItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicRadioItem
import de.elletec.plus.ui.mobile.search.items.music.SearchMusicTrackItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastEpisodeItem
import de.elletec.plus.ui.mobile.search.items.podcast.SearchPodcastFormatItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchFormatItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveEventItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvFastChannelItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchLiveTvStationItem
import de.elletec.plus.ui.mobile.search.items.watch.SearchWatchMovieItem

/**
 * searchTerm is fixed for each instance, so every teaser this builder makes carries the same
 * query. A null term gives teasers with no query at all.
 */
class SearchTrackableTeaserBuilder(private val searchTerm: String?) : TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {
    /**
     * A null subtitle becomes an empty string. The search term is wrapped only when it is present,
     * so "jazz" becomes TrackableSearchQuery("jazz") and null stays null.
     */
    private fun buildTrackableTeaser(
        position: Int,
        teaserSet: TrackableTeaserSet,
        data: AbsBindableTeaserItem<*, *>,
        content: TrackableContent,
        searchTerm: String?,
    ): TrackableTeaser =
        TrackableTeaser(
            position,
            data.title,
            data.subtitle ?: "",
            teaserSet,
            content,
            searchTerm?.let { TrackableSearchQuery(it) },
        )

    /**
     * Builds a teaser for known search item types only and returns null for everything else, so
     * the caller has to handle items that are not tracked.
     */
    override fun buildTeaser(
        data: AbsBindableTeaserItem<*, *>,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? {
        // The branches are tested from the top and the first matching type wins. For magazine
        // articles the flag passed is the negation of isPaid, so a paid article passes false. The
        // else branch returns null straight from the function, so the trailing let never runs for
        // unknown items.
        return when (data) {
            is SearchMusicRadioItem -> MusicTrackableContent.Radio(Rrn(data.id))
            is SearchMusicTrackItem -> MusicTrackableContent.Track(Rrn(data.id))
            is SearchMusicAlbumItem -> MusicTrackableContent.Album(Rrn(data.id))
            is SearchMusicPlaylistItem -> MusicTrackableContent.Playlist(Rrn(data.id))
            is SearchMusicArtistItem -> MusicTrackableContent.Artist(Rrn(data.id))
            is SearchPodcastFormatItem -> PodcastTrackableContent.Podcast(Rrn(data.id))
            is SearchPodcastEpisodeItem -> PodcastTrackableContent.Episode(Rrn(data.id))
            is SearchAudioBookDeezerItem -> AudiobookTrackableContent.Search(Rrn(data.id))
            is SearchWatchMovieItem -> WatchTrackableContent.Movie(Rrn(data.id))
            is SearchWatchFormatItem -> WatchTrackableContent.Format(Rrn(data.id))
            is SearchWatchLiveEventItem -> WatchTrackableContent.Football(Rrn(data.id))
            is SearchWatchLiveTvStationItem -> WatchTrackableContent.Station(Rrn(data.id))
            is SearchWatchLiveTvFastChannelItem -> WatchTrackableContent.FastChannel(Rrn(data.id))
            is SearchMagazineBrandItem -> MagazineTrackableContent.BrandDetail(Rrn(data.id))
            is SearchMagazineArticleItem -> MagazineTrackableContent.ArticleDetail(Rrn(data.id), !data.article.isPaid())
            is SearchMagazineIssueItem -> MagazineTrackableContent.IssueDetail(Rrn(data.id))
            is SearchCategoryWidgetItem ->
                when (data.category as Category) {
                    // The category is cast to Category and compared by equality with the
                    // categories of MOVIES, SERIES and SHOWS, each of which maps to its own
                    // overview content. Any other category maps to Other with an Rrn built from an
                    // empty string.
                    CategoryType.MOVIES.category -> WatchTrackableContent.MoviesOverview
                    CategoryType.SERIES.category -> WatchTrackableContent.SeriesOverview
                    CategoryType.SHOWS.category -> WatchTrackableContent.ShowsOverview
                    else -> WatchTrackableContent.Other(Rrn(""))
                }
            else -> return null
        }.let { buildTrackableTeaser(position, teaserSet, data, it, searchTerm) }
    }
}
