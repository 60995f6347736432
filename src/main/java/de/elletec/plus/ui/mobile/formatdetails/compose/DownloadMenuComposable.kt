/*
 * Shows a dropdown menu with one action that depends on a video's download state. Finished,
 * outdated or absent downloads get a delete item, and waiting or running ones get a cancel item.
 * Choosing the item passes a message string to onClick and then calls onDismiss. The private
 * DropDownItem draws the icon and label row and runs the two callbacks in that order.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun DownloadMenuComposable(
    videoDownloadState: VideoDownloadState,
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Holds the message for onClick; the matching branch writes it during composition, and the
    // click lambda reads it only when tapped.
    var saveOPStrings by remember { mutableStateOf("") }
    // The caller's modifier styles the menu itself, not its items, and gets a minimum width from a
    // dimension resource.
    val downloadButtonModifier = modifier
        .background(RtlTheme.colors.backgroundVariant)
        .sizeIn(minWidth = dimensionResource(id = R.dimen.watch_compose_download_button_width))

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = downloadButtonModifier
    ) {
        // Any state not listed falls to the empty else branch, so the expanded menu shows no
        // items.
        when (videoDownloadState) {
            // Outdated is matched by equality and the other two by type.
            VideoDownloadState.Outdated, is VideoDownloadState.None, is VideoDownloadState.Finished -> {
                saveOPStrings = stringResource(id = R.string.watch_download_removed)
                // The lambda is remembered only per onClick, but it reads saveOPStrings at click
                // time, so it sends the current message.
                DropDownItem(
                    painterResource(id = R.drawable.ic_delete),
                    stringResource(id = R.string.favorites_delete_download),
                    remember(onClick) { { onClick(saveOPStrings) } },
                    onDismiss
                )
            }
            is VideoDownloadState.Waiting, is VideoDownloadState.Downloading -> {
                saveOPStrings = stringResource(id = R.string.watch_download_canceled)
                DropDownItem(
                    painterResource(id = R.drawable.ic_close),
                    stringResource(id = R.string.common_download_cancel),
                    remember(onClick) { { onClick(saveOPStrings) } },
                    onDismiss
                )
            }
            else -> {}
        }
    }
}

@Composable
private fun DropDownItem(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Reused across recompositions until either callback changes; onClick runs before onDismiss.
    val actionUpdate: () -> Unit = remember(onClick, onDismiss) {
        {
            onClick()
            onDismiss()
        }
    }
    DropdownMenuItem(onClick = actionUpdate) {
        // The icon has no content description; the text beside it labels the item.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(
                end = dimensionResource(id = R.dimen.margin_medium)
            ),
            tint = RtlTheme.colors.onBackgroundHighEmphasis
        )
        // The label stays on one line and is cut off with an ellipsis when too long.
        Text(
            text = text,
            color = RtlTheme.colors.onBackgroundHighEmphasis,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalRtlTypography.current.chipLabel
        )
    }
}
