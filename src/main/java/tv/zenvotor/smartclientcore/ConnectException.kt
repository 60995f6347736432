/*
 * Wraps a PluginError as an exception, keeping its message, code and timestamp.
 */
package tv.zenvotor.smartclientcore

class ConnectException(
    error: PluginError
) : Exception(error.message) {
    val code: Number = error.code
    val timestamp: Long = error.timestamp
}
