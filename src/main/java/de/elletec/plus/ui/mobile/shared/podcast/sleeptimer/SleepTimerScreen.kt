/*
 * Renders the sleep-timer bottom sheet from two flows of SleepTimerViewModel: whether a timer runs
 * and its remaining seconds. SleepTimerScreen collects both and hands them down to
 * BottomSheetContent, which always shows a headline, a divider and a close button. Between them,
 * SleepTimerOptions switches between a countdown with a deactivate button and a list of six fixed
 * durations. Starting or stopping the timer first calls the view model and then onCloseClick, so
 * the sheet closes after every choice.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlBottomSheetButton
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Listed in this order by SleepTimerDurationOptions, so the list runs from shortest to longest.
 */
private val fiveMinutes = 5.toDuration(DurationUnit.MINUTES)
private val tenMinutes = 10.toDuration(DurationUnit.MINUTES)
private val fifteenMinutes = 15.toDuration(DurationUnit.MINUTES)
private val thirtyMinutes = 30.toDuration(DurationUnit.MINUTES)
private val fortyFiveMinutes = 45.toDuration(DurationUnit.MINUTES)
private val sixtyMinutes = 60.toDuration(DurationUnit.MINUTES)

@Composable
private fun BottomSheetContent(
    onCloseClick: () -> Unit,
    onDeactivateClick: () -> Unit,
    onDurationSelected: (Duration) -> Unit,
    isTimerActive: Boolean,
    remainingTime: () -> Int,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // animateContentSize sits before verticalScroll so the spring animates the height change when
    // the content swaps between the countdown and the longer duration list; a damping ratio of 0.5
    // lets it overshoot slightly before settling.
    Column(
        modifier = modifier
            .padding(dimensionResource(R.dimen.margin_horizontal))
            .fillMaxWidth()
            .animateContentSize(animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f))
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sleeptimer),
            modifier = Modifier.padding(bottom = 12.dp),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.headline,
        )
        Divider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = RtlTheme.colors.uiLowContrast,
        )
        SleepTimerOptions(
            isTimerActive = isTimerActive,
            onDeactivateClick = onDeactivateClick,
            remainingTime = remainingTime,
            onDurationSelected = onDurationSelected
        )
        // With an active timer the deactivate button above already ends in 14dp bottom padding, so
        // the top gap drops to 0dp; the duration rows have none, hence 12dp.
        RtlBottomSheetButton(
            text = stringResource(R.string.close),
            onClick = onCloseClick,
            modifier = Modifier
                .padding(top = if (isTimerActive) 0.dp else 12.dp, bottom = 24.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * One full-width 48dp tap row per duration; tapping anywhere on it reports that row's Duration
 * unchanged.
 */
@Composable
private fun DurationOptionItem(
    duration: Duration,
    onDurationSelected: (Duration) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                onDurationSelected(duration)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The label comes from Duration.toString, which uses the largest fitting unit, so
        // sixtyMinutes shows as "1h" and fortyFiveMinutes as "45m" inside the string resource.
        Text(
            text = stringResource(
                R.string.sleeptimer_duration_option,
                duration.toString(),
            ),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.body,
        )
    }
}

@Composable
private fun SleepTimerActiveOptions(
    onDeactivateClick: () -> Unit,
    remainingTime: () -> Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remainingTime is invoked here, so the state read behind it happens in this composable
        // rather than in SleepTimerScreen, where the lambda is built.
        Text(
            text = DateTimeUtils.formatSignedDuration(secondsToFormat = remainingTime()),
            modifier = Modifier
                .padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.caption,
        )
        RtlPrimaryButton(
            text = stringResource(R.string.deactivate),
            onClick = onDeactivateClick,
            modifier = Modifier
                .padding(bottom = 14.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
private fun SleepTimerDurationOptions(onDurationSelected: (Duration) -> Unit) {
    // Rebuilt on each recomposition; the order here is the order shown on screen.
    val durationOptions = listOf(fiveMinutes, tenMinutes, fifteenMinutes, thirtyMinutes, fortyFiveMinutes, sixtyMinutes)
    Column {
        durationOptions.forEach { durationOption ->
            DurationOptionItem(
                duration = durationOption,
                onDurationSelected = onDurationSelected,
            )
        }
    }
}

@Composable
private fun SleepTimerOptions(
    isTimerActive: Boolean,
    onDeactivateClick: () -> Unit,
    remainingTime: () -> Int,
    onDurationSelected: (Duration) -> Unit
) {
    // Exactly one branch shows: a running timer hides the duration list, so a new duration can
    // only be picked after deactivating.
    if (isTimerActive) {
        SleepTimerActiveOptions(
            onDeactivateClick = onDeactivateClick,
            remainingTime = remainingTime,
        )
    } else {
        SleepTimerDurationOptions(onDurationSelected = onDurationSelected)
    }
}

/**
 * model defaults to the view model scoped to the current ViewModelStoreOwner, so callers normally
 * pass only onCloseClick.
 */
@Composable
fun SleepTimerScreen(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: SleepTimerViewModel = viewModel(),
) {
    val isActive by model.isActive.collectAsStateWithLifecycle()
    // Both values are collected only while the lifecycle is at least STARTED, so the countdown
    // stops updating while the screen is in the background.
    val remaining by model.remaining.collectAsStateWithLifecycle()

    BottomSheetContent(
        onCloseClick = onCloseClick,
        onDeactivateClick = { model.stopTimer(); onCloseClick() },
        onDurationSelected = { duration -> model.startTimer(durationSeconds = duration); onCloseClick() },
        isTimerActive = isActive,
        remainingTime = { remaining },
        modifier = modifier,
    )
}
