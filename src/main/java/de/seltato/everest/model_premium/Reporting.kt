/*
 * Holds four reporting strings, each defaulting to "na", and lets them be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order into the constructor, so both sides must change together.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

data class Reporting(
    val ivwComment: String = "na",
    val offer: String = "na",
    val agof_default: String = "na",
    val agof_video: String = "na"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ivwComment)
        parcel.writeString(offer)
        parcel.writeString(agof_default)
        parcel.writeString(agof_video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reporting> {
        /**
         * The !! on each read throws NullPointerException if a slot holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): Reporting {
            return Reporting(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Reporting?> {
            return arrayOfNulls(size)
        }
    }
}
