/*
 * Immutable state for the one-click opt-in: three checkbox flags, unchecked by default, and
 * positions that stay null until set.
 */
package de.elletec.plus.ui.braze.iam.oneClickOptIn

data class OneClickOptInState(
    val insiderIsChecked: Boolean = false,
    val personalizedMessagesIsChecked: Boolean = false,
    val extendedSuggestionsIsChecked: Boolean = false,

    val insiderPosition: Int? = null,
    val personalizedMessagePosition: Int? = null,
    val extendedSuggestionsPosition: Int? = null
)
