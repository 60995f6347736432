package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

@Generated
data class ParsedAdBreak(val adBreakPosition: Number) : JSONConvertible {
}
