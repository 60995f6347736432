/*
 * Renders the metadata text and joins metadata items into one line. Every public call ends in the
 * private metaDataInfo, which reads the current breakpoint and typography from composition locals
 * and draws a single Text. That Text is ellipsized after maxLines and tagged "tvSubtitle".
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.ui.common.compose.util.setTagAndId
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography

@Composable
private fun metaDataInfo(info: AnnotatedString, maxLines: Int, align: TextAlign? = null) {
    val breakpoint = localBreakpoint.current.breakpoint
    // Every listed breakpoint currently maps to the same metaData style.
    val metaDataStyle = when (breakpoint) {
        DesignTokenBreakpoint.XXS,
        DesignTokenBreakpoint.XS,
        DesignTokenBreakpoint.MD,
        DesignTokenBreakpoint.LG -> LocalRtlTypography.current.metaData

        DesignTokenBreakpoint.SM -> LocalRtlTypography.current.metaData
        DesignTokenBreakpoint.XL,
        DesignTokenBreakpoint.XXL -> LocalRtlTypography.current.metaData
    }
    // A null align leaves the text style's default alignment in place.
    Text(
        modifier = Modifier.setTagAndId("tvSubtitle"),
        color = RtlTheme.colors.onBackgroundMediumEmphasis,
        text = info,
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = metaDataStyle,
    )
}

@Composable
fun showMetaDataInfo(info: AnnotatedString, maxLines: Int, align: TextAlign?) {
    metaDataInfo(info = info, maxLines = maxLines, align = align)
}

@Composable
fun WidgetMetaDataScope.MetaDataList.reduceToMetaDataInfo(): String {
    // reduce throws on an empty items list, and its first element is kept even if it is empty, so
    // ["", "B"] gives separator then "B".
    return items.reduce { acc, s ->
        if (s.isEmpty()) {
            // Empty items after the first are skipped, so ["A", "", "B"] becomes "A", separator,
            // "B", with no doubled separator.
            acc
        } else {
            // This composable call is allowed inside the lambda only because reduce is inline.
            val separator = stringResource(id = R.string.details_separator)
            "$acc$separator$s"
        }
    }
}
