/*
 * Closed set of five singleton navigation commands for the Telekom SSI flow, so a when over them
 * needs no else branch.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.entities

sealed class TelekomSsiNavigationCommand {
    object ShowConsentDialog : TelekomSsiNavigationCommand()
    object ShowProfileSelection : TelekomSsiNavigationCommand()
    object SsiFinished : TelekomSsiNavigationCommand()
    object ShowSsiError : TelekomSsiNavigationCommand()
    object ShowTelekomSsiUnavailable : TelekomSsiNavigationCommand()
}
