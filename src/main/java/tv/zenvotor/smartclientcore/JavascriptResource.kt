package tv.zenvotor.smartclientcore

import android.net.Uri

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

/**
 * Denotes a JavaScriptResource
 */
@Generated
data class JavascriptResource(
        val url: Uri,
        val apiFramework: String,
        val browserOptional: Boolean
) : JSONConvertible
