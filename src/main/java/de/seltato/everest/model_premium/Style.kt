/*
 * Carries theme colours as hex strings, each with a default, and turns them into Android colour
 * ints when they are asked for. Moshi maps six properties to JSON keys written with dots, such as
 * navigation.tintColor, so for those the JSON name and the Kotlin name differ. writeToParcel and
 * CREATOR move the eleven strings in one fixed order, so any added or reordered property must be
 * changed in both.
 */
package de.seltato.everest.model_premium

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Style(
    var tintColor: String = "#f8b101"
    , var backgroundTopColor: String = "#162031"
    , var backgroundBottomColor: String = "#283A58"
    , var backgroundImage: String = ""
    , var headerBackgroundColor: String = "#162031"
    , @Json(name = "navigation.tintColor")
    var navigationTintColor: String = "#f8b101"
    , @Json(name = "navigation.backgroundColor")
    var navigationBackgroundColor: String = "#1E283B"
    , @Json(name = "navigation.teasers.backgroundColor")
    var teaserModuleBackgroundColor: String = "#23334D"
    , @Json(name = "navigation.teasers.progressFrontColor")
    var teaserModuleProgressFrontColor: String = "#f8b101"
    , @Json(name = "navigation.teasers.progressBackColor")
    var teaserModuleProgressBackColor: String = "#152133"
    , @Json(name = "navigation.teasers.previewColor")
    var teaserModulePreviewColor: String = "#02cbb6"
) : Parcelable {

    /**
     * None of the Int getters cache a value: each read calls Color.parseColor again. A malformed
     * string therefore passes JSON parsing unnoticed and throws IllegalArgumentException only when
     * its getter is used.
     */
    val tintColorInt: Int get() {
        return Color.parseColor(tintColor)
    }

    val backgroundTopColorInt: Int get() {
        return Color.parseColor(backgroundTopColor)
    }

    val backgroundBottomColorInt: Int get() {
        return Color.parseColor(backgroundBottomColor)
    }

    val headerBackgroundColorInt: Int get() {
        return Color.parseColor(headerBackgroundColor)
    }

    val navigationModuleTintColorInt: Int get() {
        return Color.parseColor(navigationTintColor)
    }

    val navigationModuleBackgroundColorInt: Int get() {
        return Color.parseColor(navigationBackgroundColor)
    }

    val teaserModuleBackgroundColorInt: Int get() {
        return Color.parseColor(teaserModuleBackgroundColor)
    }

    val teaserModuleProgressFrontColorInt: Int get() {
        return Color.parseColor(teaserModuleProgressFrontColor)
    }

    val teaserModuleProgressBackColorInt: Int get() {
        return Color.parseColor(teaserModuleProgressBackColor)
    }

    // Adds a fixed alpha channel to the preview colour
    val teaserModulePreviewColorInt: Int get() {
        // Puts alpha CA right after the hash: "#02cbb6" becomes "#CA02cbb6", alpha 0xCA = 202 of
        // 255, about 79% opaque. Only a six-digit input gives a valid #AARRGGBB string; an
        // eight-digit input would give ten digits and fail to parse.
        return Color.parseColor(teaserModulePreviewColor.replace("#", "#CA"))
    }

    /**
     * The write order here matches the constructor's parameter order, which createFromParcel
     * relies on because it passes the reads by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tintColor)
        parcel.writeString(backgroundTopColor)
        parcel.writeString(backgroundBottomColor)
        parcel.writeString(backgroundImage)
        parcel.writeString(headerBackgroundColor)
        parcel.writeString(navigationTintColor)
        parcel.writeString(navigationBackgroundColor)
        parcel.writeString(teaserModuleBackgroundColor)
        parcel.writeString(teaserModuleProgressFrontColor)
        parcel.writeString(teaserModuleProgressBackColor)
        parcel.writeString(teaserModulePreviewColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Style> {
        /**
         * The !! on each read throws NullPointerException if any slot holds a null string, so all
         * eleven must have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): Style {
            return Style(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }
}
