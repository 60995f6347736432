/*
 * Data holder for a generated Moshi adapter. Only parentRrn has a default (null), so JSON may
 * leave that key out.
 */
package de.elletec.plus.framework.ds.retrofit.models.eventprogress

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSaveViewProgressRequest(
    val rrn: String,
    val parentRrn: String? = null,
    val progressRelative: Float,
    val progressAbsolute: Int,
    val deviceType: String,
    val completed: Boolean,
)
