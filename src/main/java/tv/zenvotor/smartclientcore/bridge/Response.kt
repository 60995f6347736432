package tv.zenvotor.smartclientcore.bridge

import tv.zenvotor.smartclientcore.Generated

@Generated
data class Response(val xml: String? = null, val error: String? = null) : JSONConvertible
