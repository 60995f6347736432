/*
 * Holds a station's display and lookup fields and lets a Station travel between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same field order: six
 * strings, then three booleans written as ints 1 or 0. CREATOR is the static entry point that
 * Android uses to rebuild instances from a parcel.
 */
package de.seltato.everest.shared.model

import android.os.Parcel
import android.os.Parcelable

data class Station (
        var title: String = "",
        var pageId: String? = null,
        var url: String = "",
        var stationId: String = "",
        var symbol: String? = null,
        var reporting: String? = null,
        var isLiveTvOnly: Boolean = false,
        var isChannelItem: Boolean = false,
        var isEPGItem: Boolean = false
) : Parcelable {

    /**
     * A null title is read back as an empty string. A null url or stationId throws through the !!
     * operator.
     */
    constructor (source: Parcel) : this(
            title = source.readString() ?: "",
            pageId = source.readString(),
            url = source.readString()!!,
            stationId = source.readString()!!,
            symbol = source.readString(),
            reporting = source.readString(),
            isLiveTvOnly = (1 == source.readInt()),
            isChannelItem = (1 == source.readInt()),
            isEPGItem = (1 == source.readInt())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(pageId)
        dest.writeString(url)
        dest.writeString(stationId)
        dest.writeString(symbol)
        dest.writeString(reporting)
        dest.writeInt(if (isLiveTvOnly) 1 else 0)
        dest.writeInt(if (isChannelItem) 1 else 0)
        dest.writeInt(if (isEPGItem) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Station> = object : Parcelable.Creator<Station> {
            override fun createFromParcel(source: Parcel): Station {
                return Station(source)
            }

            override fun newArray(size: Int): Array<Station?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
