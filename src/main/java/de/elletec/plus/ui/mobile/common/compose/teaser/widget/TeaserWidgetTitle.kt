/*
 * Draws a teaser's title in at most two lines, ending in an ellipsis when cut, with a text style
 * chosen from the current breakpoint.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography

@Composable
fun TeaserWidgetTitle(
    title: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    // SM gets body, XL and XXL get titleMedium, and all others get titleSmall. As in the headline
    // mapping, SM gets a smaller style than its neighbours XS and MD.
    val style: TextStyle = when (localBreakpoint.current.breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.MD,
        DesignTokenBreakpoint.LG -> LocalRtlTypography.current.titleSmall
        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.body
        DesignTokenBreakpoint.XL,
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.titleMedium
    }
    Text(
        text = title,
        modifier = modifier,
        color = RtlTheme.colors.onBackgroundHighEmphasis,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = style,
        textAlign = align
    )
}
