package tv.zenvotor.smartclientcore.interfaces

import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class SeparationClip(
        val progressive: String,
        val forcePlay: Boolean?) : JSONConvertible
