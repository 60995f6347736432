/*
 * Holds string attributes for one ecommerce reporting item, which Moshi reads from JSON and
 * Android passes between components as a Parcelable.
 */
package de.seltato.everest.model_premium

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class EcommerceReporting(
        val brand: String = "na",
        @Json(name = "dimension_14") val dimension14 : String = "na",
        @Json(name = "dimension_17") val dimension17 : String = "na",
        @Json(name = "dimension_18") var dimension18 : String = "na",
        @Json(name = "dimension_19") val dimension19 : String = "na",
        @Json(name = "dimension_20") val dimension20 : String = "na",
        @Json(name = "dimension_25") val dimension25 : String = "na",
        @Json(name = "dimension_28") val dimension28 : String = "na",
        @Json(name = "event_category") val eventCategory: String = "na",
        val id: String = "na",
        val list: String = "na",
        val name: String = "na",
        val position: String = "na",
        val variant: String = "na"

): Parcelable
