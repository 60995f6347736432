package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class UniversalAdID(val idRegistry: String, val idValue: String):JSONConvertible
