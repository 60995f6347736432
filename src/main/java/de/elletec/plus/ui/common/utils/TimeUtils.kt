/*
 * Builds remaining-time labels. computeRemainingSeconds turns a progress percentage and a duration
 * into the seconds left, and formatRemainingTime wraps DateTimeUtils' duration text in a string
 * resource; the episode variant chains both steps.
 */
package de.elletec.plus.ui.common.utils

import android.content.Context
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisodeWithProgress
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R

object TimeUtils {

    fun formatRemainingTime(context: Context, remainingTimeInSeconds: Int): String = context.run {
        // Anything under 60 seconds picks the "less than" wording, so 59 and 60 seconds use
        // different resources.
        val resId = if (remainingTimeInSeconds < 60) R.string.remaining_time_less_than else R.string.remaining_time
        getString(resId, DateTimeUtils.formatDurationText(remainingTimeInSeconds))
    }

    fun formatEpisodeRemainingTime(
        context: Context,
        teaserWidgetPodcastEpisodeWithProgress: TeaserWidgetPodcastEpisodeWithProgress
    ) = formatRemainingTime(
        context,
        computeRemainingSeconds(
            teaserWidgetPodcastEpisodeWithProgress.mediaProgress.toPercentage(),
            teaserWidgetPodcastEpisodeWithProgress.teaserWidgetPodcastEpisode.duration
        )
    )

    /**
     * Zero or negative progress returns the full duration; 1800 seconds at 25 percent gives 1800 -
     * 18.0 * 25 = 1350, truncated to Int.
     */
    fun computeRemainingSeconds(progressInPercent: Int, durationInSeconds: Int): Int =
        if (progressInPercent.toDouble() > 0) {
            (durationInSeconds - durationInSeconds / 100.0 * progressInPercent).toInt()
        } else {
            durationInSeconds
        }
}
