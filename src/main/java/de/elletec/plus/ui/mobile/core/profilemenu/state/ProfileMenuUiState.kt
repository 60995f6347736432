/*
 * Models the profile menu screen as one of three states: Initial while loading, NotLoggedIn and
 * LoggedIn. Consumers read shared flags through the interface without casting. Only LoggedIn can
 * turn on the youth protection entry.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.state

import de.elletec.plus.functionality.core.profile.entities.Profile

sealed interface ProfileMenuUiState {
    val isLoading: Boolean
    val hasPurSubscription: Boolean
    val isDarkModeEnabled: Boolean

    /**
     * Initial and NotLoggedIn fall back to false here, because LoggedIn overrides this property
     * with its own value.
     */
    val showYouthProtectionEntry: Boolean
        get() = (this as? LoggedIn)?.showYouthProtectionEntry ?: false

    /** Read by both menu fragments; NotLoggedIn and LoggedIn derive it from their showAccountMenuEntry. */
    val isPrivacyCenterHidden: Boolean
        get() = true

    /**
     * Reports loading and keeps the default isPrivacyCenterHidden of true.
     */
    object Initial : ProfileMenuUiState {
        override val isLoading: Boolean = true
        override val hasPurSubscription: Boolean = false
        override val isDarkModeEnabled: Boolean = false
    }

    data class NotLoggedIn(
        override val isLoading: Boolean,
        private val showAccountMenuEntry: Boolean,
        val isLoginWithTelekomAvailable: Boolean,
        override val isDarkModeEnabled: Boolean,
        override val hasPurSubscription: Boolean = false,
    ) : ProfileMenuUiState {
        /**
         * Hidden exactly when the account entry is off, so showAccountMenuEntry = false gives
         * true.
         */
        override val isPrivacyCenterHidden: Boolean get() = !showAccountMenuEntry
    }

    /**
     * Unlike NotLoggedIn, every flag here must be passed explicitly, including hasPurSubscription.
     */
    data class LoggedIn(
        override val isLoading: Boolean,
        private val showAccountMenuEntry: Boolean,
        val selectedProfile: Profile,
        val brazeUnreadCardsCount: Int,
        override val showYouthProtectionEntry: Boolean,
        override val isDarkModeEnabled: Boolean,
        override val hasPurSubscription: Boolean,
    ) : ProfileMenuUiState {
        override val isPrivacyCenterHidden: Boolean get() = !showAccountMenuEntry
    }
}
