package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.videodetails.PeriodNone
import de.elletec.plus.entities.videodetails.SeasonPeriod
import de.elletec.plus.entities.videodetails.YearlyPeriod
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.utils.TimeUtils

/**
 * The episode's place in its format: the season (its title override first) or the year, then the
 * episode number.
 */
fun TeaserWidgetFormatEpisode.periodLabel(context: Context): String {
    val periodText = when (val episodePeriod = period) {
        is SeasonPeriod -> episodePeriod.titleOverride
            ?: context.getString(R.string.watch_metadata_season, episodePeriod.period)
        is YearlyPeriod -> episodePeriod.year.toString()
        PeriodNone -> ""
    }
    return StringUtils.joinArrayWithSeparator(
        context,
        arrayOf(periodText, context.getString(R.string.watch_metadata_episode, number)),
    ).orEmpty()
}

/**
 * The label of an episode teaser: its format's title and its period label.
 */
fun TeaserWidgetFormatEpisode.teaserLabel(context: Context): String =
    StringUtils.joinArrayWithSeparator(context, arrayOf(formatTitle, periodLabel(context))).orEmpty()

/**
 * The subtitle of an episode teaser with progress: its format's title and the remaining play time.
 */
fun TeaserWidgetFormatEpisodeWithProgress.teaserSubtitle(context: Context): String =
    StringUtils.joinArrayWithSeparator(
        context,
        arrayOf(
            teaserWidgetFormatEpisode.formatTitle,
            TimeUtils.formatRemainingTime(
                context,
                TimeUtils.computeRemainingSeconds(mediaProgress.toPercentage(), teaserWidgetFormatEpisode.duration),
            ),
        ),
    ).orEmpty()
