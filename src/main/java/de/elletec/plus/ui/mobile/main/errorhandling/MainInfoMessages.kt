package de.elletec.plus.ui.mobile.main.errorhandling

/**
 * Infotext for deeplink errors.
 */
enum class MainInfoMessages {
    /**
     * Infotext if user is not logged in
     */
    DEEPLINK_ERROR_NOT_LOGGED_IN,

    /**
     * Infotext if user opened an faulty link.
     */
    DEEPLINK_ERROR_INCORRECT_LINK,
}
