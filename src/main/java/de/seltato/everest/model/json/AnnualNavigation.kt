/*
 * A year with its list of months, passed between Android components as a Parcelable; the parcel
 * constructor and writeToParcel must read and write the fields in the same order.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

data class AnnualNavigation(
        var year: Int? = null,
        var monthList: ArrayList<Month> = arrayListOf()
) : Parcelable {
    /**
     * Mirrors the writeToParcel order: year as a nullable boxed value, then months via
     * Month.CREATOR.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(Month.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(year)
        writeTypedList(monthList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnualNavigation> = object : Parcelable.Creator<AnnualNavigation> {
            override fun createFromParcel(source: Parcel): AnnualNavigation = AnnualNavigation(source)
            override fun newArray(size: Int): Array<AnnualNavigation?> = arrayOfNulls(size)
        }
    }
}
