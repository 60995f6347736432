package tv.zenvotor.smartclientcore.interfaces

import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class ContentSource(val url:String, val offset: Double): JSONConvertible
