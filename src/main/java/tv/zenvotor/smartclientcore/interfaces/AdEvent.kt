package tv.zenvotor.smartclientcore.interfaces

import tv.zenvotor.smartclientcore.EVENT
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class AdEvent(val type: EVENT, val timestamp: Long, val issuer: String) : JSONConvertible
