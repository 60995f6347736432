package de.elletec.plus.ui.mobile.main.model

/**
 * What the profile menu icon in the toolbar shows.
 */
sealed class ProfileMenuIconState {
    /** The profile's image (a ProfileImage id) and the number of unread content cards. */
    data class LoggedIn(val profileImage: String, val unreadContentCardMessages: Int) : ProfileMenuIconState()

    object NotLoggedIn : ProfileMenuIconState()
}
