/*
 * Draws a teaser row heading: a title that fills the row's free width, optionally followed by an
 * arrow glyph in the same color and text style. Both texts get their style from
 * getHeadlineTextStyle, which reads the current breakpoint and typography from composition locals.
 * It must therefore run inside the providers of those locals.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography

@Composable
fun TeaserRowHeadline(
    title: String,
    showArrow: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = RtlTheme.colors.onBackgroundHighEmphasis,
                overflow = TextOverflow.Ellipsis,
                style = getHeadlineTextStyle(),
            )
            if (showArrow) {
                Text(
                    text = stringResource(id = R.string.arrow_right_glyph),
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.teaser_row_divider_margin_top)
                        )
                        .align(Alignment.CenterVertically),
                    color = RtlTheme.colors.onBackgroundHighEmphasis,
                    overflow = TextOverflow.Ellipsis,
                    style = getHeadlineTextStyle(),
                )
            }
        }
    }
}

@Composable
fun getHeadlineTextStyle(): TextStyle = when (localBreakpoint.current.breakpoint) {
    DesignTokenBreakpoint.XXS,
    DesignTokenBreakpoint.XS,
    DesignTokenBreakpoint.MD,
    DesignTokenBreakpoint.LG -> LocalRtlTypography.current.title
    DesignTokenBreakpoint.SM -> LocalRtlTypography.current.titleSmall
    DesignTokenBreakpoint.XL,
    DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.titleLarge
}
