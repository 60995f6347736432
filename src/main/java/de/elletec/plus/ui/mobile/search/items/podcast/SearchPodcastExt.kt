package de.elletec.plus.ui.mobile.search.items.podcast

import android.content.Context
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.search.R

/** "Podcast · publisher" of a podcast result; a blank publisher is left out. */
internal fun TeaserWidgetPodcast.teaserWidgetPodcastSubtitle(context: Context): String =
    listOf(context.getString(R.string.search_result_podcast_format), publisher)
        .filterNot { it.isNullOrBlank() }
        .joinToString(separator = context.getString(R.string.details_separator))

/** "Podcast title · duration" of an episode result; blank parts are left out. */
internal fun teaserPodcastSubtitle(teaserWidget: TeaserWidgetPodcastEpisode, context: Context): String =
    listOf(teaserWidget.podcastTitle, DateTimeUtils.formatDurationText(secondsToFormat = teaserWidget.duration))
        .filterNot { it.isBlank() }
        .joinToString(separator = context.getString(R.string.details_separator))
