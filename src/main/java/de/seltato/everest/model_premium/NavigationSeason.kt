/*
 * Holds an optional numeric id and an optional url, and converts them to and from an Android
 * Parcel.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

data class NavigationSeason(
    var id: Int? = null,
    var url: String? = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int cannot be written directly, so a flag comes first: id 5 writes 1 then 5,
        // and null writes only 0.
        id?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NavigationSeason> {
        /**
         * The id is read only when the flag is nonzero, which keeps the following url read
         * aligned.
         */
        override fun createFromParcel(parcel: Parcel): NavigationSeason = NavigationSeason(parcel.readInt().let { if (it == 0) null else parcel.readInt() }, parcel.readString())

        override fun newArray(size: Int): Array<NavigationSeason?> {
            return arrayOfNulls(size)
        }
    }
}
