/*
 * Draws a placeholder row of six skeleton cells through ItemSelectionRow, with nothing selected,
 * no-op callbacks and scrolling turned off.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.component.Skeleton
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ItemSelectionSkeletonRow(modifier: Modifier = Modifier) {
    // The disabled clickable modifier attaches a click handler that never fires.
    Box(
        modifier = modifier.clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        // The numbers 1 to 6 only set the cell count; keys come from the index, giving "0" to "5".
        ItemSelectionRow(
            items = (1..6).toList().toImmutableList(),
            selectedItem = null,
            itemContent = { _ ->
                Skeleton()
            },
            key = { index, _ -> index.toString() },
            onItemClick = { _, _ -> },
            onItemView = { _, _ -> },
            userScrollEnabled = false
        )
    }
}
