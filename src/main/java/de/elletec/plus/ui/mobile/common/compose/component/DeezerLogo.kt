package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R

/**
 * Composable function for displaying a deezer logo.
 *
 * @param onItemClick A callback function to handle logo clicks.
 * @param modifier Modifier for the composable.
 */
@Composable
fun DeezerLogoRow(
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The column fills the width so that the centered image sits in the middle of the available
    // space.
    Column(modifier = modifier.fillMaxWidth()) {
        // Only the image is clickable, so taps beside the logo within the full-width column are
        // ignored.
        Image(
            painter = painterResource(id = R.drawable.img_deezer_logo),
            contentDescription = stringResource(id = R.string.deezer_logo),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onItemClick)
        )
    }
}
