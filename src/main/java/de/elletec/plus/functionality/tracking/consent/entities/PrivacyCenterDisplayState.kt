package de.elletec.plus.functionality.tracking.consent.entities

/**
 * State of privacy center message display process.
 */
enum class PrivacyCenterDisplayState {
    /** Privacy center is not required */
    NOT_REQUIRED,

    /** Privacy center has not been shown yet */
    NOT_SHOWN,

    /** Privacy center is currently displayed */
    SHOWN,

    /** Privacy center has been closed */
    CLOSED;

    /** Check if the state indicates the privacy center flow is completed or should be skipped */
    val isFinished: Boolean
        get() = when (this) {
            // NOT_REQUIRED counts as finished like CLOSED, so the flow can be skipped without
            // showing anything.
            NOT_REQUIRED, CLOSED -> true
            NOT_SHOWN, SHOWN -> false
        }
}
