/*
 * Draws a close icon tinted with the theme's high-emphasis on-background color, with a localized
 * hide label as its accessibility description.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

internal object CloseIconComposable {
    /**
     * Must run inside composition, because painterResource and stringResource are composable
     * lookups.
     */
    @Composable
    fun render() = Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.braze_hide),
        tint = RtlTheme.colors.onBackgroundHighEmphasis,
    )
}
