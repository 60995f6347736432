/*
 * Holds the headlines, images, page, station, title, corner-logo settings and Szm data of a
 * special, and lets Android pass it through a Parcel. The Parcel constructor reads the fields back
 * in the same order that writeToParcel writes them, so the two must be changed together. CREATOR
 * hands each unparceling to that constructor.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

data class Special(
    var headline1: String? = null,
    var headline2: String? = null,
    var imagedefault: String? = null,
    var imageportrait: String? = null,
    var pageid: String? = null,
    var station: String? = null,
    var title: String? = null,
    var szm: Szm? = null,
    var cornerLogo: String? = null,
    var isUseCornerLogo: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order; szm is restored with Szm's own class loader, and
     * the last Int becomes the corner-logo flag.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable<Szm>(Szm::class.java.classLoader),
        source.readString(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(headline1)
        writeString(headline2)
        writeString(imagedefault)
        writeString(imageportrait)
        writeString(pageid)
        writeString(station)
        writeString(title)
        writeParcelable(szm, 0)
        writeString(cornerLogo)
        // The flag travels as an Int, 1 for true and 0 for false; the constructor treats only 1 as
        // true.
        writeInt((if (isUseCornerLogo) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Special> = object : Parcelable.Creator<Special> {
            override fun createFromParcel(source: Parcel): Special = Special(source)
            override fun newArray(size: Int): Array<Special?> = arrayOfNulls(size)
        }
    }
}
