/*
 * Chooses one caption for an episode's watch state and draws it as a single-line, ellipsized Text.
 * The caller passes the finished flag, the length and the progress, and the first matching case of
 * the when picks the string resource.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * The episode's watch state after its metadata (written from the episode item, its caller): watched, the minutes
 * left of a started episode, else its length; [duration] and [progress] are seconds.
 */
@Composable
fun EpisodeProgressLabel(
    isFinished: Boolean,
    duration: Int,
    progress: Int,
    isFinishedLabelBold: Boolean = false,
) {
    val text = when {
        isFinished -> stringResource(R.string.watch_metadata_completed)
        // Only an episode that has been started and has a known length shows time left. For
        // example, duration 1800 and progress 600 send 1200 seconds to secondsToMinutes. A zero
        // progress or zero duration falls through to the full length.
        progress > 0 && duration > 0 ->
            stringResource(R.string.watch_metadata_remaining_time_minutes, DateTimeUtils.secondsToMinutes(duration - progress))
        else -> stringResource(R.string.watch_metadata_duration_minutes, DateTimeUtils.secondsToMinutes(duration))
    }
    // Bold applies only when the episode is finished and the caller also asks for a bold finished
    // label. Every other case keeps the regular caption style.
    val style = LocalRtlTypography.current.captionRegular
    Text(
        text = text,
        modifier = Modifier.padding(start = dimensionResource(R.dimen.sizes8)),
        color = RtlTheme.colors.onBackgroundMediumEmphasis,
        style = if (isFinished && isFinishedLabelBold) style.copy(fontWeight = FontWeight.Bold) else style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
