/*
 * Renders a bottom sheet that lists every PlaybackSpeed value and lets the user pick one.
 * PlaybackSpeedScreen reads the current speed from PlaybackSpeedViewModel and passes it down as a
 * lambda through BottomSheetContent and the option list to each row. A row tap flows back up: the
 * choice goes to the view model, then the sheet is closed. The close button only closes the sheet
 * and leaves the speed unchanged.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.common.extensions.toLocalizedString
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlBottomSheetButton
import java.util.Locale

@Composable
fun PlaybackSpeedScreen(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: PlaybackSpeedViewModel = viewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so the sheet does not update
    // from the view model while it is in the background.
    val playbackSpeed by model.playbackSpeed.collectAsStateWithLifecycle()

    // Picking a speed first calls selectPlaybackSpeed and then closes the sheet, so the new speed
    // is handed to the model before the sheet leaves. The current speed is passed as a lambda, so
    // it is read where the rows are built.
    BottomSheetContent(
        onCloseClick = { onCloseClick() },
        onSpeedSelected = { speed ->
            model.selectPlaybackSpeed(speed)
            onCloseClick()
        },
        currentSpeedValue = { playbackSpeed.speed },
        modifier = modifier
    )
}

@Composable
private fun BottomSheetContent(
    onCloseClick: () -> Unit,
    onSpeedSelected: (PlaybackSpeed) -> Unit,
    currentSpeedValue: () -> Float,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // One dimension resource sets the horizontal inset of the title, divider and button, and the
    // sheet's top and bottom padding.
    val standardPadding = dimensionResource(R.dimen.sizes24)

    // animateContentSize uses a bouncy, low-stiffness spring whenever the content height changes.
    // The column scrolls vertically, so all speed rows stay reachable on short screens.
    Column(
        modifier = modifier
            .padding(vertical = standardPadding)
            .fillMaxWidth()
            .clip(RtlShapes.bottomSheet)
            .animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow
                )
            )
            .verticalScroll(scrollState)
    ) {
        Text(
            text = stringResource(R.string.change_speed),
            modifier = Modifier
                .padding(start = standardPadding, end = standardPadding, bottom = 12.dp),
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            style = LocalRtlTypography.current.title
        )

        Divider(
            modifier = Modifier.padding(start = standardPadding, end = standardPadding, bottom = 16.dp),
            color = RtlTheme.colors.onBackgroundLowEmphasis
        )

        PlaybackSpeedOptions(
            currentSpeedValue = currentSpeedValue,
            onSpeedSelected = onSpeedSelected
        )

        // The button gets the standard padding on its bottom edge, on top of the column's own
        // vertical padding.
        RtlBottomSheetButton(
            text = stringResource(R.string.close),
            onClick = onCloseClick,
            modifier = Modifier
                .padding(start = standardPadding, top = 12.dp, end = standardPadding, bottom = standardPadding)
                .fillMaxWidth()
        )
    }
}

/**
 * Passes its arguments straight to PlaybackSpeedOptionList and adds no layout of its own.
 */
@Composable
private fun PlaybackSpeedOptions(
    currentSpeedValue: () -> Float,
    onSpeedSelected: (PlaybackSpeed) -> Unit
) {
    PlaybackSpeedOptionList(
        onSpeedSelected = onSpeedSelected,
        currentSpeedValue = currentSpeedValue
    )
}

@Composable
private fun PlaybackSpeedOptionList(
    onSpeedSelected: (PlaybackSpeed) -> Unit,
    currentSpeedValue: () -> Float,
) {
    Column(
        modifier = Modifier
    ) {
        // Rows appear in the order of the enum's values() array, one row per constant. A row is
        // selected only when the current Float equals its speed exactly. For example, a current
        // value of 1.5f highlights only a constant whose speed is 1.5f. A value that matches no
        // constant leaves every row unselected.
        PlaybackSpeed.values().forEach { speed ->
            SpeedOptionItem(
                speed = speed,
                isSelected = currentSpeedValue() == speed.speed,
                onSpeedSelected = onSpeedSelected
            )
        }
    }
}

@Composable
private fun SpeedOptionItem(
    speed: PlaybackSpeed,
    isSelected: Boolean,
    onSpeedSelected: (PlaybackSpeed) -> Unit,
    modifier: Modifier = Modifier
) {
    val standardPadding = dimensionResource(R.dimen.sizes24)

    // When the row is selected, the background is put in front of the caller's modifier. It
    // therefore wraps the whole chain and fills the full-width, 48 dp row. The click target covers
    // the same area, so tapping anywhere on the row reports this speed.
    Box(
        modifier = modifier
            .let { currentModifier ->
                if (isSelected) Modifier.background(color = RtlTheme.colors.onBackgroundLowEmphasis).then(currentModifier)
                else currentModifier
            }
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onSpeedSelected(speed) },
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = standardPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The speed number is formatted with Locale.GERMAN whatever the device locale is, then
            // inserted into the option string resource.
            Text(
                text = stringResource(R.string.playback_speed_option, speed.speed.toLocalizedString(
                    locale = Locale.GERMAN
                )),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                style = LocalRtlTypography.current.body
            )
            // The checkmark appears only on the selected row, and the enum constant's name serves
            // as its content description.
            if (isSelected) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_checkmark),
                    contentDescription = speed.name,
                    modifier = Modifier.size(24.dp),
                    tint = RtlTheme.colors.onBackgroundHighEmphasis
                )
            }
        }
    }
}
