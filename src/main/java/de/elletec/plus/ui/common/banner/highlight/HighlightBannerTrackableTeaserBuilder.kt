/*
 * Builds analytics teasers for a highlight banner. createTrackableTeaser joins the content's
 * metadata labels into a categories string and passes it to buildTeaser. buildTeaser wraps the
 * title, a teaser set naming the highlight banner at the given position, and trackable content
 * derived from the element through toTrackableContent.
 */
package de.elletec.plus.ui.common.banner.highlight

import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.common.utils.StringUtils

object HighlightBannerTrackableTeaserBuilder {

    /**
     * The teaser's first argument is fixed at 0, and the set's first field is an empty string, so
     * only position and the banner data vary between teasers.
     */
    private fun buildTeaser(
        position: Int,
        categoriesLabel: String,
        highlightBannerContent: HighlightBannerContent,
        highlightBannerElement: HighlightBannerElement
    ) = TrackableTeaser(
        0,
        highlightBannerContent.title,
        categoriesLabel,
        TrackableTeaserSet("", position, "Highlight Banner"),
        highlightBannerElement.toTrackableContent()
    )

    /**
     * A null result from joining the labels becomes an empty categories string, so the teaser
     * always receives a non-null label.
     */
    fun createTrackableTeaser(
        context: Context,
        position: Int,
        content: HighlightBannerContent,
        element: HighlightBannerElement
    ) = buildTeaser(
        position = position,
        categoriesLabel = StringUtils.joinListWithSeparator(context, content.metadataLabels, false) ?: "",
        highlightBannerContent = content,
        highlightBannerElement = element
    )

    /**
     * Every element maps to an Rrn built from its id, including TopicWorld, which navigation
     * addresses by path instead.
     */
    fun HighlightBannerElement.toTrackableContent(): TrackableContent {
        // Like the navigation mapper, this when has no else branch and covers every subtype. Both
        // audiobook sources yield AudiobookDetails, and episodes map to FormatEpisode.
        return when (this) {
            is HighlightBannerElement.Movie -> WatchTrackableContent.Movie(Rrn(id))
            is HighlightBannerElement.PrhAudiobook -> AudiobookTrackableContent.AudiobookDetails(Rrn(id))
            is HighlightBannerElement.DeezerAudiobook -> AudiobookTrackableContent.AudiobookDetails(Rrn(id))
            is HighlightBannerElement.Episode -> WatchTrackableContent.FormatEpisode(Rrn(id))
            is HighlightBannerElement.Format -> WatchTrackableContent.Format(Rrn(id))
            is HighlightBannerElement.LiveEvent -> WatchTrackableContent.LiveEvent(Rrn(id))
            is HighlightBannerElement.MagazineArticle -> MagazineTrackableContent.ArticleDetail(Rrn(id))
            is HighlightBannerElement.MagazineBrand -> MagazineTrackableContent.BrandDetail(Rrn(id))
            is HighlightBannerElement.MusicAlbum -> MusicTrackableContent.Album(Rrn(id))
            is HighlightBannerElement.MusicArtist -> MusicTrackableContent.Artist(Rrn(id))
            is HighlightBannerElement.MusicPlaylist -> MusicTrackableContent.Playlist(Rrn(id))
            is HighlightBannerElement.MusicRadio -> MusicTrackableContent.Radio(Rrn(id))
            is HighlightBannerElement.Podcast -> PodcastTrackableContent.Podcast(Rrn(id))
            is HighlightBannerElement.TopicWorld -> CategoryTrackableContent.TopicWorld(Rrn(id))
        }
    }
}
