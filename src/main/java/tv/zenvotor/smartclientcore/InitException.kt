package tv.zenvotor.smartclientcore

/**
 * Defines an Exception occurred during the initialisation of the SDK
 * @property timestamp [Long] defines the timestamp of the exception
 * @property code [Number] code of the exception
 */
class InitException(error: PluginError) : Exception(error.message) {
    /**
     * Copied from the PluginError so callers can read them after catching.
     */
    val code: Number = error.code
    val timestamp: Long = error.timestamp
}
