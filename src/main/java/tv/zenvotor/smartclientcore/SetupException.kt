/*
 * Exception that takes a PluginError's message and keeps its code and timestamp.
 */
package tv.zenvotor.smartclientcore

class SetupException(error: PluginError) : Exception(error.message) {
    val code: Number = error.code
    val timestamp: Long = error.timestamp
}
