/*
 * Renders a list of strings as one line of secondary metadata text.
 * StringUtils.joinListWithSeparator joins the strings using the current Context. The style is
 * picked from the RTL typography for the breakpoint read from localBreakpoint, and the color comes
 * from the onBackgroundMediumEmphasis resource.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.DesignTokenBreakpoint.Companion.pickByBreakpoint
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RtlMetadataText(
    texts: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    val typography = LocalRtlTypography.current
    val ctx = LocalContext.current
    val activeBreakpoint = localBreakpoint.current
    // When the join returns null, an empty string is shown instead, since Text needs a non-null
    // value.
    val text = StringUtils.joinListWithSeparator(ctx, texts) ?: ""
    // One style per breakpoint slot; an omitted slot takes the next smaller breakpoint's (the
    // built typography has one metadata style for all sizes).
    val customSize: TextStyle = activeBreakpoint.breakpoint.pickByBreakpoint(
        xxs = typography.metaData,
        sm = typography.metaData,
        md = typography.metaData,
        xl = typography.metaData,
    )


    Text(
        modifier = modifier,
        text = text,
        style = customSize,
        color = colorResource(id = R.color.onBackgroundMediumEmphasis)
    )
}
