/*
 * Contract between the credit redeem dialog and its view model: the dialog submits an rrn, asks to
 * open the credit overview and clears navigation, and it renders the emitted states.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import kotlinx.coroutines.flow.Flow

interface CreditRedeemDialogViewModel {

    val state: Flow<State>

    fun submitRrn(rrn: String)

    fun openCreditOverview()

    fun dismissNavigation()

    sealed class State {

        object Initial : State()

        // Content is the only state that carries a navigation command.
        data class Content(
            val navigationCommand: NavigationCommand,
        ) : State()

        object Loading : State()

        object CreditRedeemed : State()

        object InsufficientCredits : State()

        object Error : State()

        object TechnicalError : State()
    }

    sealed class NavigationCommand {
        object None : NavigationCommand()

        data class CreditOverview(val url: String) : NavigationCommand()
    }
}
