/*
 * Gson model nested under epgData: nullable title, parent title, text, start and end dates as
 * strings, and a geoBlocking string list.
 */
package de.cyletra.player.pppdata.geoblocking.service

import com.google.gson.annotations.SerializedName

data class EpgData(
		@SerializedName("geoBlocking") var geoBlocking: List<String>?,
		@SerializedName("endDate") var endDate: String?,
		@SerializedName("parentTitle") var parentTitle: String?,
		@SerializedName("startDate") var startDate: String?,
		@SerializedName("title") var title: String?,
		@SerializedName("text") var text: String?,
)
