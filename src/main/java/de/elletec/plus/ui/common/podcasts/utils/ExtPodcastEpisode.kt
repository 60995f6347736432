package de.elletec.plus.ui.common.podcasts.utils

import android.content.Context
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.TimeUtils
import kotlin.math.roundToInt

/**
 * Returns information on how many minutes are left or if the podcast is finished.
 *
 * @param context
 *          the android context
 *
 * @param podcastEpisodeProgressInPercent
 *          an optional value that defines the progress in percent
 *
 * @param remainingTimeInSeconds
 *          the remaining time in seconds
 *
 * @return a complete string that can be displayed in a TextView that indicates
 *         the progress of the Podcastepisode, or null if the duration is unknown
 */
fun PodcastEpisode.getEpisodeProgressText(
    context: Context,
    podcastEpisodeProgressInPercent: Int = percentageListened.roundToInt(),
    remainingTimeInSeconds: Int =
        TimeUtils.computeRemainingSeconds(
            progressInPercent = podcastEpisodeProgressInPercent,
            durationInSeconds = durationInSeconds,
        ),
): String? {
    // Order matters: completion is checked before the unknown-duration case, so a finished episode
    // still shows the completed text. With the default argument, percentageListened 99.6 rounds to
    // 100 and counts as completed, while 0.4 rounds to 0 and falls through to the unplayed case.
    return when {
        // Completed text for a progress of exactly 100%
        podcastEpisodeProgressInPercent == 100.0.roundToInt() ->
            context.getString(R.string.podcast_episode_completed)

        // No progress text when the duration is unknown
        durationInSeconds == 0 -> null

        // Display remaining time if already played (progress > 0%)
        podcastEpisodeProgressInPercent > 0 ->
            TimeUtils.formatRemainingTime(
                context = context,
                remainingTimeInSeconds = remainingTimeInSeconds,
            )

        // Display full episode duration if not yet played (progress == 0%)
        else -> DateTimeUtils.formatDurationText(remainingTimeInSeconds)
    }
}
