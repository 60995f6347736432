/*
 * Holds the checked flag of three opt-in choices and an optional position for each; every choice
 * starts unchecked, with a null position.
 */
package de.elletec.plus.ui.mobile.braze.iam.oneClickOptIn

data class OneClickOptInState(
        val insiderIsChecked: Boolean = false,
        val personalizedMessagesIsChecked: Boolean = false,
        val extendedSuggestionsIsChecked: Boolean = false,
        val insiderPosition: Int? = null,
        val personalizedMessagePosition: Int? = null,
        val extendedSuggestionsPosition: Int? = null,
)
