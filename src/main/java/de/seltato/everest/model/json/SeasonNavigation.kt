/*
 * Carries a season number and its episode count across a Parcel as two ints. writeToParcel writes
 * season then count, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

/**
 * One season of a format and how many episodes it has (FormatDeserializer fills it).
 */
class SeasonNavigation() : Parcelable {
    /**
     * Both values stay 0 until a caller or the Parcel sets them.
     */
    var season: Int = 0
    var count: Int = 0

    private constructor(source: Parcel) : this() {
        season = source.readInt()
        count = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(season)
        dest.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonNavigation> = object : Parcelable.Creator<SeasonNavigation> {
            override fun createFromParcel(source: Parcel): SeasonNavigation = SeasonNavigation(source)
            override fun newArray(size: Int): Array<SeasonNavigation?> = arrayOfNulls(size)
        }
    }
}
