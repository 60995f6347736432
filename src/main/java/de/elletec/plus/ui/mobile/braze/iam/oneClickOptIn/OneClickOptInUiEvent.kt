/*
 * Lists the toggle events for the three opt-in choices; being sealed, a when over them can be
 * exhaustive.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn

internal sealed class OneClickOptInUiEvent {
    data class InsiderToggled(val value: Boolean) : OneClickOptInUiEvent()
    data class PersonalizedMessagesToggled(val value: Boolean) : OneClickOptInUiEvent()
    data class ExtendedSuggestionsToggled(val value: Boolean) : OneClickOptInUiEvent()
}
