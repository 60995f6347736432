package tv.zenvotor.smartclientcore

/**
 * Defines the type of a LOG message
 */
enum class LOG_LEVEL {
    /**
     * Message type coming from the JavaScript side.
     */
    JS,

    /**
     * Message type used by the library.
     */
    LIBRARY
}
