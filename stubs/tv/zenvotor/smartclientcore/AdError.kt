// Stand-in for part of the ad SDK tv.zenvotor.smartclientcore (not served): the error object the JS core reports.
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class AdError(val code: Number? = null, val message: String? = null) : JSONConvertible
