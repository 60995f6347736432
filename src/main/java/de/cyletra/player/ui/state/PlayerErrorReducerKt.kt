/*
 * Builds the first dialog state for an error code. It takes the title, description, secondary
 * button and link from lookups on that code, always uses the close label for the primary button
 * and leaves every operational flag false.
 */
package de.cyletra.player.ui.state

import cbc.player.ui.R
import de.cyletra.player.ui.extension.errorDescription
import de.cyletra.player.ui.extension.errorLinkText
import de.cyletra.player.ui.extension.errorTitle
import de.cyletra.player.ui.extension.secondaryButtonText
import de.cyletra.vp2gen.error.CoreErrorCode

fun PlayerErrorReducer.State.Companion.stateFromErrorCode(
    errorCode: CoreErrorCode,
): PlayerErrorReducer.State {
    return PlayerErrorReducer.State(
        title = errorCode.errorTitle(),
        description = errorCode.errorDescription(),
        primaryButton = R.string.player_error_dialog_button_close,
        secondaryButton = errorCode.secondaryButtonText(),
        link = errorCode.errorLinkText(),
        errorCode = errorCode,
    )
}
