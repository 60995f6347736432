/*
 * Builds the download popup menu for the tablet details screen, offering one action chosen by the
 * download state: delete once downloaded, cancel while in progress. The composable records a
 * localized confirmation message in remembered state during composition, and the item's click
 * handler reads it later, passing it to onClick before onDismiss closes the menu.
 */
package de.elletec.plus.ui.mobile.download.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlDropdownMenu
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

/**
 * Shows the menu while expanded is true; onClick receives the message for the chosen action. Any
 * state other than Downloaded or Progress yields an empty menu.
 */
@Composable
internal fun RtlDetailsTabletDownloadPopupMenu(
    state: RtlDetailsDownloadButtonState,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {

    // Message handed to onClick for the offered action
    val text = remember { mutableStateOf("") }

    // The background colour and minimum width apply to the whole menu, so it is at least as wide
    // as the download button.
    RtlDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
            .background(RtlTheme.colors.backgroundVariant)
            .sizeIn(minWidth = dimensionResource(R.dimen.watch_compose_download_button_width))
    ) {
        if (state == RtlDetailsDownloadButtonState.Downloaded) {
            // Written on each composition of the menu content; the click lambda reads text.value
            // only when tapped, so it gets the message from the latest composition.
            text.value = stringResource(R.string.watch_download_removed)

            DropDownItem(
                painter = painterResource(R.drawable.ic_delete),
                text = stringResource(R.string.favorites_delete_download),
                onClick = {
                    onClick(text.value)
                },
                onDismiss = onDismiss
            )
        }
        // A type check rather than equality, so every Progress instance matches whatever values it
        // carries.
        if (state is RtlDetailsDownloadButtonState.Progress) {
            text.value = stringResource(R.string.watch_download_canceled)

            DropDownItem(
                painter = painterResource(R.drawable.ic_close),
                text = stringResource(R.string.common_download_cancel),
                onClick = {
                    onClick(text.value)
                },
                onDismiss = onDismiss
            )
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
    // The caller's action runs first, then onDismiss, so one tap both acts and closes the menu.
    DropdownMenuItem(onClick = {
        onClick()
        onDismiss()
    }) {
        // The null content description marks the icon as decorative; the label carries the
        // meaning.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.padding(end = dimensionResource(id = R.dimen.margin_medium)),
            tint = RtlTheme.colors.onBackgroundHighEmphasis
        )
        // The label is limited to one line and ellipsized if it does not fit the menu width.
        Text(
            text = text,
            color = RtlTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalRtlTypography.current.body
        )
    }
}
