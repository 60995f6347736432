/*
 * Pairs the current and the following NowNext entry. Both are parcelled as nested Parcelables and
 * read back in the order now, then next.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

data class LiveTv(
    var now: NowNext? = null,
    var next: NowNext? = null
) : Parcelable {

    /**
     * Each readParcelable uses NowNext's class loader to find its CREATOR. A null written for now
     * or next reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<NowNext>(NowNext::class.java.classLoader),
        source.readParcelable<NowNext>(NowNext::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes with flag 0 rather than the flags passed in, and in the same order the
        // constructor reads.
        dest.writeParcelable(now, 0)
        dest.writeParcelable(next, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTv> = object : Parcelable.Creator<LiveTv> {
            override fun createFromParcel(source: Parcel): LiveTv {
                return LiveTv(source)
            }

            override fun newArray(size: Int): Array<LiveTv?> {
                return arrayOfNulls(size)
            }
        }
    }
}
