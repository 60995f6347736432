package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ItemSelectionSkeletonRow(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        // Disabled, with no selection and callbacks that do nothing, so this placeholder row
        // cannot change any state.
        ItemSelectionRow(
            items = (1..6).toList().toImmutableList(),
            selectedItem = null,
            itemContent = { _ ->
                Skeleton()
            },
            itemIndexLabel = { index, _ -> index.toString() },
            onItemSelected = { _, _ -> },
            onPositionClicked = { _, _ -> },
            enabled = false
        )
    }
}
