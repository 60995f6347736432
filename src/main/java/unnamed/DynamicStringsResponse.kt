/*
 * Wraps an optional list of DynamicStringItem entries, null by default.
 */
package unnamed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicStringsResponse(
    val items: List<DynamicStringItem>? = null
)
