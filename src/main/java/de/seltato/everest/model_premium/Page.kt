/*
 * Immutable page description read by Moshi; JSON "modules" fills moduleList.
 */
package de.seltato.everest.model_premium

import com.squareup.moshi.Json

data class Page(
    val id: String = "",
    val title: String = "",
    val reporting: Reporting?,
    val tintFormatId: String = "",
    val style: Style? = null,
    @Json(name = "modules") val moduleList: List<Module> = emptyList()
)
