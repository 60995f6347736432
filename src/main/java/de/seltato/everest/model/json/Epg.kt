/*
 * Carries a station name and its two NowNext broadcasts across a Parcel. writeToParcel writes
 * station, now and next in that order, and the private Parcel constructor, reached through
 * CREATOR, reads them back in the same order; either broadcast may be null.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

/**
 * One live station of the EPG with its now and next broadcast.
 */
class Epg() : Parcelable {
    var station: String? = null
    var now: NowNext? = null
    var next: NowNext? = null

    /**
     * The reads must keep writeToParcel's order, or each value lands in the wrong field.
     */
    private constructor(source: Parcel) : this() {
        station = source.readString()
        // The NowNext class loader lets the Parcel rebuild the nested broadcasts.
        now = source.readParcelable(NowNext::class.java.classLoader)
        next = source.readParcelable(NowNext::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(station)
        dest.writeParcelable(now, flags)
        dest.writeParcelable(next, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Epg> = object : Parcelable.Creator<Epg> {
            override fun createFromParcel(source: Parcel): Epg = Epg(source)
            override fun newArray(size: Int): Array<Epg?> = arrayOfNulls(size)
        }
    }
}
