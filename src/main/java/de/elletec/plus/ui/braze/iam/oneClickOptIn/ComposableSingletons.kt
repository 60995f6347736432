/*
 * Holds one shared composable lambda that draws the close icon, so callers reuse the same content
 * value instead of building it each time.
 */
package de.elletec.plus.ui.braze.iam.oneClickOptIn

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.elletec.plus.ui.braze.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

/**
 * The tint follows the theme's iconTint, and the braze_hide string serves as the description for
 * accessibility services.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = stringResource(id = R.string.braze_hide),
        tint = RtlTheme.colors.iconTint
    )
}
