/*
 * Pairs a nullable month number with a film count and parcels both. Months sort in descending
 * order of their number.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

class Month(var month: Int? = null) : Parcelable, Comparable<Month> {

    var filmCount: Int = 0

    protected constructor(parcel: Parcel) : this() {
        // readValue restores a null month. filmCount is read as a plain int, so it cannot be null.
        month = parcel.readValue(Int::class.java.classLoader) as Int?
        filmCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(month)
        dest.writeInt(filmCount)
    }

    /**
     * Subtracts this month from the other, so higher months sort first. For example,
     * Month(3).compareTo(Month(11)) gives 11 - 3 = 8, which places 11 ahead. A null month on
     * either side throws NullPointerException.
     */
    override fun compareTo(compareMonthObj: Month): Int {
        return compareMonthObj.month!! - month!!
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Month> {
            override fun createFromParcel(parcel: Parcel): Month {
                return Month(parcel)
            }

            override fun newArray(size: Int): Array<Month?> {
                return arrayOfNulls(size)
            }
        }
    }
}
