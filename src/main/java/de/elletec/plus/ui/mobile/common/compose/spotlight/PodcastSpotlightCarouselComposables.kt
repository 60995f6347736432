/*
 * Builds sample Compose content for the podcast spotlight. It has three parts: an item lambda that
 * turns a PodcastEpisode into a SpotlightItem, a headline carousel filled with two fixed episodes,
 * and a wrapper that renders that carousel under a resolved breakpoint. Each value is a composable
 * lambda held in an object, so it can only be invoked inside a composition. headlineContent
 * provides no breakpoint itself, so it sees one only when called through breakpointContent or
 * another provider.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.podcasts.utils.getEpisodeProgressText
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.WidgetMetaDataScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant

object PodcastSpotlightCarouselComposables {
    /**
     * Maps one episode to a SpotlightItem from its title and cover image URL, and ignores the Int
     * index. LocalContext is read because the progress text needs a Context. listOfNotNull drops
     * whichever part is null, so the MetaDataList may hold two, one or zero entries.
     */
    val spotlightItemContent: @Composable (PodcastEpisode, Int) -> Unit = { podcastEpisode, _ ->
        val context = LocalContext.current
        // Release date and progress text, whichever of them are present
        val metaData =
            WidgetMetaDataScope.MetaDataList(
                listOfNotNull(
                    DateTimeUtils.formatLocalizedDate(
                        DateTimeUtils.toLocalDateTime(podcastEpisode.releaseDate),
                    ),
                    podcastEpisode.getEpisodeProgressText(context),
                ),
            )

        SpotlightItem(
            SpotlightType(
                podcastEpisode.title,
                metaData,
                podcastEpisode.coverImageUrl,
            ),
        )
    }

    val headlineContent = @Composable {
        // The two episodes share ids, parent id, release instant and URLs, and differ only in
        // name, title and two numeric fields. The headline comes from a string resource, so it
        // follows the device locale.
        PodcastSpotlightCarousel(
            persistentListOf(
                PodcastEpisode(
                    "Alpha",
                    8779,
                    "id",
                    "parentId",
                    7,
                    Instant.parse("2024-05-08T08:57:05Z"),
                    null,
                    "Alpha Title",
                    "url",
                    "coverImageUrl",
                    null,
                    contentType = ContentType.PODCAST_EPISODE,
                    mediaTier = MediaTier.PREMIUM,
                    canonicalUrl = "canonicalUrl",
                    episodeType = EpisodeType.FULL,
                    nextEpisodeId = "next",
                ),
                PodcastEpisode(
                    "Beta",
                    0,
                    "id",
                    "parentId",
                    8,
                    Instant.parse("2024-05-08T08:57:05Z"),
                    null,
                    "Beta Title",
                    "url",
                    "coverImageUrl",
                    null,
                    contentType = ContentType.PODCAST_EPISODE,
                    mediaTier = MediaTier.PREMIUM,
                    canonicalUrl = "canonicalUrl",
                    episodeType = EpisodeType.FULL,
                    nextEpisodeId = "next",
                ),
            ),
            stringResource(R.string.podcast_spotlight_headline),
            0,
            true,
            object : OnTrackableTeaserEventListener {
                // Both listener callbacks are empty, so viewing or clicking a teaser here records
                // nothing, and the trailing two-argument lambda also ignores its arguments.
                override fun onTeaserViewed(trackableTeaser: TrackableTeaser) { }

                override fun onTeaserClicked(trackableTeaser: TrackableTeaser) { }
            },
            { _, _ -> },
        )
    }

    val breakpointContent = @Composable {
        // The breakpoint is computed from the current Context and provided through
        // localBreakpoint. Composables inside headlineContent that read localBreakpoint then get
        // this value instead of whatever an outer scope holds.
        val breakpoint = resolveBreakpoint(LocalContext.current)
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            headlineContent()
        }
    }
}
