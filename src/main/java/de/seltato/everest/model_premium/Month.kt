/*
 * Holds a month's id and optional url, and converts them to and from an Android Parcel so they can
 * pass between components.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

data class Month(
    var id: String = "",
    var url: String? = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Month> {
        override fun createFromParcel(parcel: Parcel): Month = Month(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Month>(size)
    }

    /**
     * Fields must be read in the order writeToParcel wrote them: id first, then url, which may
     * come back null.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        url = parcel.readString())

}
