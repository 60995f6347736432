/*
 * Draws a small square close control: a Box sized by sizes24 with a rounded uiLowContrast
 * background and sizes4 inner padding, centering the ic_close icon tinted onUiHighEmphasis.
 */
package de.elletec.plus.ui.mobile.braze.inlinecontentcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.braze.R
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun CloseIconLambda() {
    // The order of the modifiers matters: size comes first, then background, then padding. The
    // background therefore fills the whole sizes24 square, and only the icon is inset by sizes4 on
    // each side.
    Box(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.sizes24))
            .background(
                color = RtlTheme.colors.uiLowContrast,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radiiSm)),
            )
            .padding(dimensionResource(id = R.dimen.sizes4)),
        contentAlignment = Alignment.Center,
    ) {
        // The braze_hide string is the accessibility description given for the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = R.string.braze_hide),
            tint = RtlTheme.colors.onUiHighEmphasis,
        )
    }
}
