/*
 * Holds the composable content for the positive button of the reset-app confirmation dialog. It is
 * a Text showing that string resource and styled with the current buttons typography. Its colour
 * is onUiHighEmphasis, which sets it apart from the negative button's highlight colour.
 */
package de.elletec.plus.ui.mobile.core.profilemenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

internal object ConfirmResetAppDialogPositiveButtonLambda {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.profile_menu_reset_app_confirmation_positive_button),
            color = RtlTheme.colors.onUiHighEmphasis,
            style = LocalRtlTypography.current.buttons,
        )
    }
}
