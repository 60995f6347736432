/*
 * Renders a "More content" label only when its flag is true, styled with the theme's label
 * typography and highlight color, ellipsized on overflow and padded on every side.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ExpandableTextMoreContentVisible {
    @Composable

    fun renderMoreContent(it: Boolean) {
        if (it) {
            // The margin comes from a dimension resource, so it resolves against the current
            // configuration's qualifiers and is applied equally to all four sides.
            val margin_horizontal = androidx.compose.ui.res.dimensionResource(
                de.elletec.plus.ui.mobile.common.R.dimen.margin_horizontal
            )
            val style = de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography.current.label
            androidx.compose.material.Text(

                text = "More content",
                modifier = Modifier.padding(margin_horizontal),
                style = style,
                color = de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme.colors.uiHighlight,

                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
            )
        }
    }
}
