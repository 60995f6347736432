// Stand-in for the Adobe Primetime media core's metadata types (com.adobe.mediacore.metadata, not served): key/value
// nodes attached to resources and notifications.
package com.adobe.mediacore.metadata

open class MetadataNode {
    private val values = HashMap<String, String>()

    fun getValue(key: String): String? = values[key]

    fun setValue(key: String, value: String) {
        values[key] = value
    }
}

class TimedMetadata(val time: Long, val content: MetadataNode)
