/*
 * Holds one key and value pair of optional strings, both defaulting to null.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicStringItem(
    val key: String? = null,
    val value: String? = null
)
