/*
 * Composes a label clipped to the large shape, with a medium-contrast background, holding a tinted
 * watch icon followed by a single line of text. The private preview below renders it inside a
 * MaterialTheme once for each string from LimitedLabelParameterProvider. The icon and text share
 * the onUiHighEmphasis color, so both read as one unit against the background.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.magazine.R

/**
 * A single-line label with a watch icon in front of the given text
 */
@Composable
fun LimitedLabel(
    limitedLabelText: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first. Clipping comes before the background so that the
    // fill follows the clipped shape.
    Row(
        modifier = modifier
            .clip(RtlShapes.large)
            .background(color = colorResource(id = R.color.uiMediumContrast)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The empty contentDescription marks the icon as decorative. Padding is applied before
        // size, so the image takes sizes16 plus sizes4 on every side.
        Image(
            painter = painterResource(id = R.drawable.ic_watch),
            contentDescription = "",
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.sizes4))
                .size(dimensionResource(id = R.dimen.sizes16)),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                color = colorResource(id = R.color.onUiHighEmphasis)
            )
        )
        // Padding arguments are start, top, end and bottom. Only the horizontal sides are set, so
        // the row's height comes from the icon and text. With maxLines = 1, longer text is cut off
        // rather than wrapped.
        Text(
            text = limitedLabelText,
            modifier = Modifier
                .padding(
                    dimensionResource(id = R.dimen.sizes2),
                    0.dp,
                    dimensionResource(id = R.dimen.label_padding_horizontal),
                    0.dp
                ),
            maxLines = 1,
            style = LocalRtlTypography.current.p.copy(
                color = colorResource(id = R.color.onUiHighEmphasis)
            )
        )
    }
}

/**
 * Rendered once for each value of the parameter provider.
 */
@Preview
@Composable
private fun LimitedLabelPreview(
    @PreviewParameter(LimitedLabelParameterProvider::class) limitedLabelText: String
) {
    MaterialTheme {
        LimitedLabel(limitedLabelText)
    }
}
