package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class PluginError(val code: Number, val timestamp: Long, val message: String) : JSONConvertible {
}
