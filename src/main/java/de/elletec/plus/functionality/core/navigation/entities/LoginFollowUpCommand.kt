package de.elletec.plus.functionality.core.navigation.entities

/**
 * Commands to trigger after the login process has finished.
 */
enum class LoginFollowUpCommand(val value: String) {
    /**
     * value repeats the constant name but stays unchanged if a constant is renamed.
     */
    TO_MAIN("TO_MAIN"),

    TO_IN_APP_PURCHASE("TO_IN_APP_PURCHASE"),
}
