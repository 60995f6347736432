/*
 * Events for toggling the three opt-in checkboxes, each carrying the new checked value.
 */
package de.elletec.plus.ui.braze.iam.oneClickOptIn

sealed class OneClickOptInUiEvent {
    data class InsiderToggled(val value: Boolean) : OneClickOptInUiEvent()
    data class PersonalizedMessagesToggled(val value: Boolean) : OneClickOptInUiEvent()
    data class ExtendedSuggestionsToggled(val value: Boolean) : OneClickOptInUiEvent()
}
