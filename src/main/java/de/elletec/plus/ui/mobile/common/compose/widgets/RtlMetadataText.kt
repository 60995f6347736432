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
import de.elletec.plus.ui.mobile.common.compose.theme.localTypography
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RtlMetadataText(
    texts: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    val typography = localTypography.current
    val ctx = LocalContext.current
    val activeBreakpoint = localBreakpoint.current
    // joinListWithSeparator can return null, so fall back to an empty string and Text always gets
    // a value.
    val text = StringUtils.joinListWithSeparator(ctx, texts) ?: ""
    // One style per breakpoint slot. The null slots have no style of their own and are left to
    // selectWithFallbacks.
    val customSize: TextStyle = DesignTokenBreakpoint.selectWithFallbacks(
        activeBreakpoint.breakpoint,
        typography.metadataSmall,
        null,
        typography.metadataMedium,
        typography.metadataSmall,
        null,
        typography.metadataLarge,
        null
    )


    Text(
        modifier = modifier,
        text = text,
        style = customSize,
        color = colorResource(id = R.color.onBackgroundMediumEmphasis)
    )
}
