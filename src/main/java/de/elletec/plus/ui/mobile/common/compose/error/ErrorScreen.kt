/*
 * Renders a full-screen error page in Compose: an optional image, a title, a subtitle and up to
 * two buttons, stacked and centered. ErrorScreen builds the outer background, scroll and padding.
 * It then passes the same errorState to ErrorScreenContent and ErrorScreenButton, so the title,
 * subtitle and primary button label all switch together to fixed failed-retry strings when the
 * state is FailedRetry. createSubtitleString adds an error-code line for Default and FailedRetry
 * states, and for FailedRetry an optional countdown line. Any other state, including null, shows
 * the caller's subtitle unchanged.
 */
package de.elletec.plus.ui.mobile.common.compose.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.util.ButtonTextAndAction
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlPrimaryButton
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState

/**
 * A null imageRes, primaryButton or secondaryButton leaves that element out. With scrollable
 * false, content taller than the screen cannot be scrolled into view.
 */
@Composable
fun ErrorScreen(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    errorState: FullScreenErrorState? = null,
    @DrawableRes imageRes: Int? = null,
    primaryButton: ButtonTextAndAction? = null,
    secondaryButton: ButtonTextAndAction? = null,
    scrollable: Boolean = true
) {
    // Background and fillMaxSize come before the scroll modifier, so the background fills the
    // viewport. The padding added on the Surface comes after it, so that padding scrolls with the
    // content. rememberScrollState is only called when scrollable is true, so toggling scrollable
    // between compositions drops the remembered scroll position.
    val getModifier = modifier
        .background(RtlTheme.colors.background)
        .fillMaxSize()
        .let { if (scrollable) it.verticalScroll(rememberScrollState()) else it }
    Surface(
        modifier = getModifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_horizontal),
                vertical = dimensionResource(id = R.dimen.sizes24)
            )
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.background(RtlTheme.colors.background)
        ) {
            ErrorScreenContent(
                title = title,
                subTitle = subtitle,
                state = errorState,
                painter = imageRes?.let { painterResource(id = it) }
            )
            ErrorScreenButton(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.sizes12)
                ),
                state = errorState,
                action = primaryButton,
                secondaryAction = secondaryButton
            )
        }
    }
}

/**
 * Each button is emitted only when its data is non-null; with both null the column is empty.
 */
@Composable
private fun ErrorScreenButton(
    modifier: Modifier = Modifier,
    state: FullScreenErrorState? = null,
    action: ButtonTextAndAction? = null,
    secondaryAction: ButtonTextAndAction? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.sizes4)),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        action?.let { buttonData ->
            val text = if (state is FullScreenErrorState.FailedRetry) {
                stringResource(id = R.string.full_screen_failed_retries_error_button)
            } else {
                buttonData.text
            }
            // Disabled while a retry countdown is running
            val enabled = (state as? FullScreenErrorState.FailedRetry)?.countdownSeconds == null
            // The safe cast yields null for any other state, including null, so the button is
            // enabled. For example, FailedRetry with countdownSeconds 5 disables it, and
            // FailedRetry with countdownSeconds null enables it.
            RtlPrimaryButton(
                text = text,
                onClick = { buttonData.onClick() },
                enabled = enabled
            )
        }

        // The secondary button ignores the state: it keeps the caller's label and is never
        // disabled.
        secondaryAction?.let { buttonData ->
            TextButton(
                onClick = { buttonData.onClick() }
            ) {
                Text(
                    text = buttonData.text,
                    color = RtlTheme.colors.onBackgroundHighlightHighEmphasis,
                    style = LocalRtlTypography.current.buttons
                )
            }
        }
    }
}

@Composable
private fun ErrorScreenContent(
    title: String,
    subTitle: String,
    state: FullScreenErrorState?,
    modifier: Modifier = Modifier,
    painter: Painter? = null
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The image is decorative (no content description). Its width comes from a dimension
        // resource, and ContentScale.Fit keeps its aspect ratio.
        painter?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.img_error_empty_screen_width)),
                contentScale = ContentScale.Fit
            )
        }

        // The title follows the same FailedRetry rule as the primary button label, so the caller's
        // title is hidden in that state.
        val titleString = if (state is FullScreenErrorState.FailedRetry) {
            stringResource(id = R.string.full_screen_failed_retries_error_title)
        } else {
            title
        }
        Text(
            text = titleString,
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.title,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.sizes24)
            )
        )
        Text(
            text = createSubtitleString(subTitle, state),
            color = RtlTheme.colors.onBackgroundMediumEmphasis,
            style = LocalRtlTypography.current.bodyRegular,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    vertical = dimensionResource(id = R.dimen.sizes12)
                )
        )
    }
}

@Composable
private fun createSubtitleString(
    subTitle: String,
    state: FullScreenErrorState?
): String = when (state) {
    is FullScreenErrorState.Default -> {
        // The caller's subtitle is kept and the formatted error code goes on a second line, e.g.
        // subtitle "X" becomes "X", a newline, then the code text.
        buildString {
            append(subTitle)
            append("\n")
            append(
                stringResource(
                    id = R.string.full_screen_failed_retries_error_code,
                    state.errorCode
                )
            )
        }
    }
    is FullScreenErrorState.FailedRetry -> {
        // In the FailedRetry state the caller's subtitle is dropped entirely; the first line is
        // built only from the error code.
        buildString {
            append(
                stringResource(
                    R.string.full_screen_failed_retries_error_subtitle,
                    state.errorCode
                )
            )
            // The countdown line is added only while countdownSeconds is non-null. For example, 10
            // adds a second line formatted with 10, and null leaves a single line.
            state.countdownSeconds?.let {
                append("\n")
                append(
                    stringResource(
                        R.string.full_screen_failed_retries_error_countdown_subtitle,
                        it
                    )
                )
            }
        }
    }
    else -> subTitle
}
