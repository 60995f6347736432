/*
 * Draws a headline row made of an optional lock icon followed by the title, both coloured with the
 * theme's backgroundHighlight. The row fills the available width and has bottom padding. The
 * caller's modifier goes on the outer column.
 */
package de.elletec.plus.ui.mobile.common.compose.spotlight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.getHeadlineTextStyle
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * showLockIcon only toggles the icon; the title renders either way.
 */
@Composable
fun SpotlightHeadline(
    title: String,
    showLockIcon: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The bottom padding reuses the teaser row divider spacing resource, so the gap under the
        // title follows that value.
        Row(
            modifier = Modifier
                .padding(bottom = dimensionResource(id = R.dimen.teaser_row_divider_margin_top))
                .fillMaxWidth(),
        ) {
            // With the flag off, no space is reserved, so the title starts at the row's start
            // edge.
            if (showLockIcon) {
                // The icon is decorative, so it has a null contentDescription. Padding comes after
                // size, so the sizes8 end gap sits inside the 21dp box: it shrinks the drawn icon
                // instead of adding space beside it.
                Image(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .size(21.dp)
                        .align(Alignment.CenterVertically)
                        .padding(end = dimensionResource(id = R.dimen.sizes8)),
                    colorFilter = ColorFilter.tint(
                        color = RtlTheme.colors.backgroundHighlight
                    )
                )
            }

            // The style comes from the shared teaser headline helper, so any change there also
            // changes this headline.
            val textStyle = getHeadlineTextStyle()
            // Uses the same colour as the lock tint, so the icon and the title always match.
            Text(
                text = title,
                color = RtlTheme.colors.backgroundHighlight,
                overflow = TextOverflow.Ellipsis,
                style = textStyle
            )
        }
    }
}
