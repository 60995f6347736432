package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class ViewabilityState(val state: Boolean = false, val threshold: Number = 0, val value: Number = 0):JSONConvertible
