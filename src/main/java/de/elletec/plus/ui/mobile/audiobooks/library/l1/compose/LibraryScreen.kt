/*
 * Renders the library header as one row holding a single, always-enabled chip labelled with the
 * audiobooks headline string. Tapping the chip only calls the onChoiceChipClicked lambda from the
 * caller, so any navigation or state change happens outside this code. The caller's modifier
 * shapes the row, while the chip keeps its own fixed padding.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elletec.plus.ui.mobile.audiobooks.library.R
import de.elletec.plus.ui.mobile.common.compose.chip.LibraryChip
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun LibraryScreen(
    onChoiceChipClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LibraryChip(
            text = stringResource(id = R.string.audiobooks_audiobooks_headline),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.sizes24),
                top = dimensionResource(R.dimen.sizes12),
                bottom = dimensionResource(R.dimen.sizes16)
            ),
            enabled = true,
            onClick = onChoiceChipClicked
        )
    }
}

@Preview
@Composable
fun LibraryScreenPreview() {
    RtlTheme {
        LibraryScreen(
            onChoiceChipClicked = {}
        )
    }
}
