/*
 * Outermost layer of the format details composition: RtlTheme wraps the breakpoint provider, which
 * in turn renders FormatDetailsContent, so theme values reach every level.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.formatdetails.compose.FormatDetailsViewState

@Composable
internal fun FormatDetailsThemeContent(
    fragment: FormatDetailsFragment,
    state: FormatDetailsViewState,
) {
    RtlTheme {
        FormatDetailsBreakpointContent(fragment, state)
    }
}
