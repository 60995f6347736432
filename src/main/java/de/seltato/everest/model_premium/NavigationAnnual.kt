/*
 * Holds a year and its months. It converts them to a Parcel as the year string, then a month
 * count, then each month's own data, and createFromParcel reads them back in that same order.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

data class NavigationAnnual(
    var year: String = "",
    var months: List<Month> = listOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)
        dest.writeInt(months.size)
        months.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationAnnual> {
        override fun createFromParcel(parcel: Parcel): NavigationAnnual {
            val year = parcel.readString()!!
            val months = mutableListOf<Month>()
            // Reads exactly as many Month records as the count says; a count of 3 consumes three
            // id/url pairs before the next value.
            repeat(parcel.readInt()) { months.add(Month.createFromParcel(parcel)) }
            return NavigationAnnual(year, months)
        }

        override fun newArray(size: Int): Array<NavigationAnnual?> {
            return arrayOfNulls(size)
        }
    }
}
