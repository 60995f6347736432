/*
 * Holds the composable content for the negative button of the reset-app confirmation dialog. It is
 * a Text showing that string resource, coloured with the theme's onUiHighlightHighEmphasis and
 * styled with the current buttons typography. The RowScope receiver fits a Button content slot.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

internal object ConfirmResetAppDialogNegativeButtonLambda {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_menu_reset_app_confirmation_negative_button),
            color = RtlTheme.colors.onUiHighlightHighEmphasis,
            style = LocalRtlTypography.current.buttons,
        )
    }
}
