package de.elletec.plus.functionality.tracking.consent.entities

/**
 * Type of consent message to display to the user.
 */
enum class ConsentMessageType {
    /** Primary consent message */
    MAIN,

    /** Privacy center message */
    PRIVACY_CENTER
}
