/*
 * Turns For You feed entries into the analytics content they are tracked as and into the one-line
 * subtitle shown under them. Both functions branch on the entry's subtype and read only that
 * entry, so there is no shared state and no required call order. The subtitle collects detail
 * strings for each type in display order, formats dates and durations through DateTimeUtils and
 * counts through string resources, and joins the list once at the end.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.StringUtils

/**
 * The music hero teasers carry raw ids that are wrapped into Deezer rrns. All other entries
 * already carry an id that is wrapped as given.
 */
fun ForYouFeedEntry.trackableContentFromForYouEntry(): TrackableContent {
  // This when is used as an expression without an else branch, so a new entry subtype breaks
  // compilation until it is mapped here; series map to a format and audiobooks to a feed.
  return when (this) {
    is ForYouFeedEntry.MovieHeroTeaser -> WatchTrackableContent.Movie(Rrn(movieId))
    is ForYouFeedEntry.SeriesHeroTeaser -> WatchTrackableContent.Format(Rrn(formatId))
    is ForYouFeedEntry.PodcastHeroTeaser -> PodcastTrackableContent.Podcast(Rrn(podcastId))
    is ForYouFeedEntry.PodcastEpisodeHeroTeaser -> PodcastTrackableContent.Episode(Rrn(episodeId))
    is ForYouFeedEntry.AudioBookHeroTeaser -> AudiobookTrackableContent.Feed(Rrn(audiobookId))
    is ForYouFeedEntry.MusicAlbumHeroTeaser -> MusicTrackableContent.Album(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, musicAlbumId))
    is ForYouFeedEntry.MusicPlaylistHeroTeaser -> MusicTrackableContent.Playlist(createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, musicPlaylistId))
    is ForYouFeedEntry.MusicArtistHeroTeaser -> MusicTrackableContent.Artist(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, musicArtistId))
    is ForYouFeedEntry.MagazineArticle -> MagazineTrackableContent.ArticleDetail(Rrn(articleId))
    is ForYouFeedEntry.MagazineIssue -> MagazineTrackableContent.IssueDetail(Rrn(issueId))
  }
}

/**
 * details may hold nulls, for example a missing genre, author or artist. A null from joining
 * becomes an empty string, so the result is never null.
 */
fun ForYouFeedEntry.forYouEntrySubtitle(context: Context): String {
  // The order of the adds below is the order the details appear in the subtitle.
  val details = mutableListOf<String?>()

  // The number of details depends on the type: an artist adds one detail, while a movie or an
  // article adds three.
  when (this) {
    is ForYouFeedEntry.MovieHeroTeaser -> {
      details.add(context.getString(R.string.media_type_movie))
      // Only the first genre is shown, and an empty genre list adds a null.
      details.add(genres.firstOrNull())
      details.add(DateTimeUtils.formatDurationText(durationInSeconds))
    }

    is ForYouFeedEntry.PodcastHeroTeaser -> {
      details.add(context.getString(R.string.media_type_podcast))
      details.add(genres.firstOrNull())
      details.add(context.getString(R.string.number_of_episodes, numberOfEpisodes))
    }

    is ForYouFeedEntry.SeriesHeroTeaser -> {
      details.add(context.getString(R.string.media_type_series))
      details.add(genres.firstOrNull())
    }

    is ForYouFeedEntry.PodcastEpisodeHeroTeaser -> {
      details.add(context.getString(R.string.tag_podcast_episode))
      details.add(podcastTitle)

      // The release date is converted to local date-time before it is localized, then passed
      // through joinArrayWithSeparator as a one-element array, with a null result turned into an
      // empty string.
      val localDate = DateTimeUtils.toLocalDateTime(releaseDate)
      val localizedDate = DateTimeUtils.formatLocalizedDate(localDate)
      details.add(StringUtils.joinArrayWithSeparator(context, arrayOf(localizedDate)) ?: "")
    }

    is ForYouFeedEntry.AudioBookHeroTeaser -> {
      details.add(this.author)
      // The duration is shown in whole seconds, so 1 h 30 min gives 5400. A missing duration adds
      // an empty entry instead of a null.
      val duration = this.duration?.inWholeSeconds?.toInt()
      val formattedDuration = duration?.let {
        DateTimeUtils.formatDurationText(
          it
        )
      }
      details.add(formattedDuration ?: "")
    }
    is ForYouFeedEntry.MusicAlbumHeroTeaser -> {
      details.add(context.getString(R.string.music_album_type_album))
      details.add(artist)
    }

    is ForYouFeedEntry.MusicArtistHeroTeaser -> {
      details.add(context.getString(R.string.media_type_artist))
    }

    is ForYouFeedEntry.MusicPlaylistHeroTeaser -> {
      details.add(context.getString(R.string.media_type_playlist))
      // The track count fills the placeholder of the songs string.
      details.add(context.getString(R.string.music_album_details_songs, tracksCount))
    }

    is ForYouFeedEntry.MagazineArticle -> {
      details.add("$magazineName $issueTitle")
      // This runs inside DateTimeUtils so that parseServerDate and formatShortDate resolve against
      // it; the server date string is parsed and then shortened.
      val magazineArticleDate = DateTimeUtils.run { parseServerDate(publicationDate).formatShortDate() }
      details.add(magazineArticleDate)
      // The reading time in minutes fills the placeholder of the reading-time string.
      details.add(context.getString(R.string.magazine_article_reading_time, readingTimeMinutes))
    }

    is ForYouFeedEntry.MagazineIssue -> {
      details.add(publication)
      val issueDate = DateTimeUtils.run { parseServerDate(publicationDate).formatShortDate() }
      // Unlike the article, the issue date is not its own detail but is embedded in the
      // magazine_from string.
      details.add(context.getString(R.string.magazine_from, issueDate))
    }
  }

  // The details are joined with the details_separator string resource.
  return details.joinNonBlank(context, R.string.details_separator) ?: ""
}
