/*
 * Draws a clickable illustration banner with localized text laid over its left half. The banner
 * fills the available width, and its height comes from an aspect ratio chosen by the current
 * breakpoint, which an ancestor must provide. Only the image handles clicks, and it forwards them
 * to onItemClick.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography

@Composable
fun TuneMyMusicRow(onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    // Needs localBreakpoint provided by an ancestor composable.
    val breakpoint = localBreakpoint.current.breakpoint
    // aspectRatio takes width divided by height. On XS and XXS, a 360 dp wide row is about 202 dp
    // tall (16/9). Other breakpoints use 32/9, which halves the height to about 101 dp for the
    // same width.
    val heightRatio = when (breakpoint) {
        DesignTokenBreakpoint.XS, DesignTokenBreakpoint.XXS -> 16f / 9f
        else -> 32f / 9f
    }

    Column(
        modifier = modifier
            .clip(shape = RtlShapes.medium)
            .fillMaxWidth()
            .aspectRatio(heightRatio),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // ContentScale.Crop scales the illustration to cover its bounds while keeping its
            // proportions, and cuts off whatever overflows.
            Image(
                painter = painterResource(R.drawable.tune_my_music_illu),
                contentDescription = null,
                modifier = Modifier.clickable { onItemClick() },
                contentScale = ContentScale.Crop,
            )

            // Limited to half the width and pinned to the left edge whatever the layout direction,
            // so it stays on one side of the illustration; long text is ellipsized when it runs
            // out of space.
            Text(
                text = stringResource(R.string.music_import_to_tune_my_music_text),
                modifier = Modifier
                    .fillMaxWidth(0.5F)
                    .align(AbsoluteAlignment.CenterLeft)
                    .padding(dimensionResource(R.dimen.gutter_column)),
                color = colorResource(R.color.specialAlwaysWhite),
                overflow = TextOverflow.Ellipsis,
                style = LocalRtlTypography.current.body,
            )
        }
    }
}
