/*
 * Holds three composable lambdas that each show a dialog with localized or fixed text. Each keeps
 * its own remembered showDialog flag, which starts as true, so its dialog is visible on first
 * composition. The cooperation dialog and the button dialog are emitted only while the flag is
 * true, and their close callbacks set it to false, which removes them on the next recomposition.
 */
package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R

object ComposableSingletonsDialogKt {
    val deezerCooperationDialogLambda = @Composable {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset the flag to true and reopen a dismissed dialog.
        var showDialog by remember {
            mutableStateOf(true)
        }

        val headLine: String = stringResource(R.string.deezer_cooperation_dialog_headline)
        val copyText: String = stringResource(R.string.deezer_cooperation_dialog_copy_text)
        val closeButtonText: String = stringResource(R.string.close)

        if (showDialog) DeezerCooperationDialog(
            headLine = headLine,
            copyText = copyText,
            closeButtonText = closeButtonText
        ) {
            // This trailing lambda is the dialog's close callback; clearing the flag here stops
            // the if from emitting the dialog.
            showDialog = false
        }
    }

    val favoriteDialogLambda = @Composable {
        var showDialog by remember {
            mutableStateOf(true)
        }

        val headLine: String = stringResource(R.string.favorite_dialog_headline)
        val copyText: String = stringResource(R.string.favorite_dialog_copy_text)
        val cancelButtonText: String = stringResource(R.string.cancel)

        // Unlike the other two lambdas, this call is not guarded by showDialog, so it is emitted
        // on every composition.
        FavoriteDialog(
            headLine = headLine,
            copyText = copyText,
            cancelButtonText = cancelButtonText,
            snackbarText = { _ ->
                showDialog
            }
        )
    }

    val dialogWithButtonsLambda = @Composable {
        var showDialog by remember {
            mutableStateOf(true)
        }

        val primaryButtonData = DialogButtonData(
            text = "Primary",
            onButtonClick = {
                showDialog = false
            }
        )
        // The secondary and tertiary buttons pass null handlers, so only the primary button and
        // the dismiss callback clear the flag.
        val secondaryButtonData = DialogButtonData(
            text = "Secondary",
            onButtonClick = null
        )
        val tertiaryButtonData = DialogButtonData(
            text = "Tertiary",
            onButtonClick = null
        )

        if (showDialog) DialogWithButtons(
            headLine = "This is a headline for a dialog and has a maximum of 4 lines ",
            copyText = "This is a copy text for a dialog. This text should not be longer than 8 lines." +
                    " After 8 lines the text trunctiates.",
            primaryButtonData = primaryButtonData,
            onDismissButtonClick = { showDialog = false },
            secondaryButtonData = secondaryButtonData,
            tertiaryButtonData = tertiaryButtonData
        )
    }
}
