/*
 * Turns search entities into localized display text: row keys and search types become string
 * resources read through a Context, and audiobook teasers from two sources get a "type, duration,
 * authors" line joined by StringUtils. getSearchRowTitleResId does the row-key lookup for both
 * getSearchTeaserTitle and getTrackableFilters, and the latter reads the selected filters' titles
 * through a StringHelper instead of a Context. The public functions return an empty string or an
 * empty list rather than null when no label exists.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.framework.utils.StringHelper
import de.elletec.plus.functionality.search.entities.SearchTeaserRowKeys
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableFilter
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.search.filter.SearchFilter
import de.elletec.plus.ui.common.utils.StringUtils
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Keys with no known row title yield "" instead of null, so callers can bind the result directly.
 */
fun getSearchTeaserTitle(context: Context, titleKey: String): String {
    return getSearchRowTitleResId(titleKey)?.run { context.getString(this) } ?: ""
}

/**
 * Joins three parts in this order: the audiobook media type label, the duration text, then the
 * author names already joined into one string.
 */
private fun formatAudiobookSubtitle(
    context: Context,
    authorNames: List<String>,
    duration: Duration?,
): String {
    val authors = StringUtils.joinStringsVarargs(context, *authorNames.toTypedArray())
    // A missing duration is formatted as 0 seconds, and a present one is cut to whole seconds, so
    // 90.7 s becomes 90.
    val durationText =
        DateTimeUtils.formatDurationText(duration?.toInt(DurationUnit.SECONDS) ?: 0)
    // The author join can be null, so orEmpty passes an empty string in its place and the type and
    // duration are still joined.
    val contentDescription =
        StringUtils.joinStringsVarargs(
            context,
            context.getString(R.string.media_type_audiobook),
            durationText,
            authors.orEmpty(),
        )
    // A null result from the outer join becomes "".
    return contentDescription ?: ""
}

/**
 * Builds the same three-part text from the same inputs as formatAudiobookSubtitle and serves the
 * summary getters.
 */
private fun formatAudiobookSummary(
    context: Context,
    authorNames: List<String>,
    duration: Duration?,
): String {
    val authors = StringUtils.joinStringsVarargs(context, *authorNames.toTypedArray())
    val durationText =
        DateTimeUtils.formatDurationText(duration?.toInt(DurationUnit.SECONDS) ?: 0)
    val summary =
        StringUtils.joinStringsVarargs(
            context,
            context.getString(R.string.media_type_audiobook),
            durationText,
            authors.orEmpty(),
        )
    return summary ?: ""
}

fun TeaserWidgetFormat.getWatchMetadataLabel(context: Context): String {
    // Only SHOW gets the show label, and every other format type falls back to the series label.
    val typeResId =
        when (formatType) {
            WatchFormatType.SHOW -> R.string.watch_metadata_show
            else -> R.string.watch_metadata_series
        }
    // The array holds only the single type label, and a null join result becomes "".
    return StringUtils.joinArrayWithSeparator(context, arrayOf(context.getString(typeResId))) ?: ""
}

fun TeaserWidgetSearchDeezerAudiobook.getDeezerAudiobookSubtitle(context: Context): String {
    // filterIsInstance drops Deezer author entries that are not Strings, such as nulls, before
    // joining. The PRH variants pass their list unchanged.
    return formatAudiobookSubtitle(context, authorNames.filterIsInstance<String>(), duration)
}

fun TeaserWidgetSearchPrhAudiobook.getPrhAudiobookSubtitle(context: Context): String {
    return formatAudiobookSubtitle(context, authorNames, duration)
}

/**
 * Uses the same author filtering as the Deezer subtitle, routed to the summary formatter.
 */
fun TeaserWidgetSearchDeezerAudiobook.getDeezerAudiobookSummary(context: Context): String {
    return formatAudiobookSummary(context, authorNames.filterIsInstance<String>(), duration)
}

fun TeaserWidgetSearchPrhAudiobook.getPrhAudiobookSummary(context: Context): String {
    return formatAudiobookSummary(context, authorNames, duration)
}

fun SearchType.getSearchTypeLabel(context: Context): String {
    // Watch, Music, Podcast and Magazine resolve through their own exhaustive lookups. Among
    // audiobook types only AudioBook.All has a label, so any other subtype reaches else, maps to
    // null and returns "".
    return when (this) {
        is SearchType.Watch -> getWatchTypeLabelResId()
        is SearchType.Music -> getMusicTypeLabelResId()
        is SearchType.Podcast -> getPodcastTypeLabelResId()
        is SearchType.Magazine -> getMagazineTypeLabelResId()
        is SearchType.AudioBook.All -> R.string.search_result_audio_book
        else -> null
    }?.let {
        context.getString(it)
    } ?: ""
}

/**
 * Compares the raw key against each SearchTeaserRowKeys keyValue in order, so if two entries
 * shared a value the first branch would win. Unmatched keys give null. For example, MUSIC_SONG's
 * keyValue maps to the tracks label.
 */
private fun getSearchRowTitleResId(key: String): Int? {
    return when (key) {
        SearchTeaserRowKeys.AUDIOBOOKS.keyValue -> R.string.search_result_audio_book
        SearchTeaserRowKeys.MUSIC.keyValue -> R.string.search_result_music
        SearchTeaserRowKeys.MUSIC_ALBUM.keyValue -> R.string.search_result_music_albums
        SearchTeaserRowKeys.MUSIC_ARTIST.keyValue -> R.string.search_result_music_artists
        SearchTeaserRowKeys.MUSIC_PLAYLIST.keyValue -> R.string.search_result_music_playlists
        SearchTeaserRowKeys.MUSIC_RADIO.keyValue -> R.string.search_result_music_radio_stations
        SearchTeaserRowKeys.MUSIC_SONG.keyValue -> R.string.search_result_music_tracks
        SearchTeaserRowKeys.PODCAST.keyValue -> R.string.search_result_podcast
        SearchTeaserRowKeys.PODCAST_EPISODE.keyValue -> R.string.search_result_podcast_episodes
        SearchTeaserRowKeys.PODCAST_FORMAT.keyValue -> R.string.search_result_podcast_format
        SearchTeaserRowKeys.WATCH.keyValue -> R.string.search_result_video
        SearchTeaserRowKeys.WATCH_MOVIE.keyValue -> R.string.search_result_video_movies
        SearchTeaserRowKeys.WATCH_TV_SERIES.keyValue -> R.string.search_result_video_series
        SearchTeaserRowKeys.WATCH_TV_SHOW.keyValue -> R.string.search_result_video_shows
        SearchTeaserRowKeys.WATCH_LIVE_EVENT.keyValue -> R.string.search_result_live_events
        SearchTeaserRowKeys.TOP_HIT.keyValue -> R.string.search_result_top_result
        SearchTeaserRowKeys.WATCH_LIVE_TV.keyValue -> R.string.search_result_video_live_tv_station
        SearchTeaserRowKeys.MAGAZINE.keyValue -> R.string.search_result_magazine
        SearchTeaserRowKeys.MAGAZINE_ARTICLE.keyValue -> R.string.search_result_magazine_articles
        SearchTeaserRowKeys.MAGAZINE_ISSUE.keyValue -> R.string.search_result_magazine_issues
        SearchTeaserRowKeys.MAGAZINE_BRAND.keyValue -> R.string.search_result_magazine_brands
        SearchTeaserRowKeys.RECENT_SEARCHES.keyValue -> R.string.search_result_recent_searches
        SearchTeaserRowKeys.TOPIC_WORLD.keyValue -> R.string.search_tv_topic_worlds_title
        else -> null
    }
}

/**
 * With no else branch this when only compiles while it covers every Watch subtype, so a new
 * subtype needs a label here. LiveTvFastChannel has a label here but no row key in
 * getSearchRowTitleResId.
 */
private fun SearchType.Watch.getWatchTypeLabelResId(): Int {
    return when (this) {
        is SearchType.Watch.All -> R.string.search_result_video
        is SearchType.Watch.Movie -> R.string.search_result_video_movies
        is SearchType.Watch.LiveTvStation -> R.string.search_result_video_live_tv_station
        is SearchType.Watch.LiveTvFastChannel ->
            R.string.search_result_video_live_tv_fast_channel

        is SearchType.Watch.Show -> R.string.search_result_video_shows
        is SearchType.Watch.Series -> R.string.search_result_video_series
        is SearchType.Watch.LiveEvent -> R.string.search_result_live_events
    }
}

private fun SearchType.Music.getMusicTypeLabelResId(): Int {
    return when (this) {
        is SearchType.Music.All -> R.string.search_result_music
        is SearchType.Music.Album -> R.string.search_result_music_albums
        is SearchType.Music.Artist -> R.string.search_result_music_artists
        is SearchType.Music.Track -> R.string.search_result_music_tracks
        is SearchType.Music.Playlist -> R.string.search_result_music_playlists
        is SearchType.Music.RadioStation -> R.string.search_result_music_radio_stations
    }
}

private fun SearchType.Podcast.getPodcastTypeLabelResId(): Int {
    return when (this) {
        is SearchType.Podcast.All -> R.string.search_result_podcast
        is SearchType.Podcast.Format -> R.string.search_result_podcast_format
        is SearchType.Podcast.Episode -> R.string.search_result_podcast_episodes
    }
}

private fun SearchType.Magazine.getMagazineTypeLabelResId(): Int {
    return when (this) {
        is SearchType.Magazine.All -> R.string.search_result_magazine
        is SearchType.Magazine.Article -> R.string.search_result_magazine_articles
        is SearchType.Magazine.Issue -> R.string.search_result_magazine_issues
        is SearchType.Magazine.Brand -> R.string.search_result_magazine_brands
    }
}

/**
 * A null list gives an empty list. Each selected filter goes from its type's row key to a row
 * title, which is read through stringHelper and wrapped as TrackableFilter. A null anywhere in
 * that chain drops the filter. For example, with three filters, two of them selected with MUSIC
 * and an unmatched key, the result is one TrackableFilter holding the music row title.
 */
fun List<SearchFilter>?.getTrackableFilters(stringHelper: StringHelper): List<TrackableFilter> {
    return this?.filter { it.isSelected }
        ?.mapNotNull { selectedSearchFilter ->
            (getSearchRowTitleResId(selectedSearchFilter.type.searchTeaserRowKey.keyValue))
                ?.run { stringHelper.getResourceString(this) }
                ?.let(::TrackableFilter)?.value?.let(::TrackableFilter)
        } ?: emptyList()
}
