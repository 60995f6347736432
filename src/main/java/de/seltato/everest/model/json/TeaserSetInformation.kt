/*
 * Holds an ordered list of teasers, filled from the JSON key "items" or by add, and lets Android
 * parcel it. The public constructor stamps timestamp with the current time, while the Parcel
 * constructor restores only the list through Teaser.CREATOR, so the timestamp is not carried
 * through a Parcel.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.seltato.everest.model.AbstractData

class TeaserSetInformation : AbstractData, Parcelable {

    @SerializedName("items")
    var teasers: ArrayList<Teaser> = ArrayList()

    constructor() {
        timestamp = System.currentTimeMillis()
    }

    private constructor(parcel: Parcel) {
        // Fills the already created empty list in place, in the order writeTypedList stored it.
        parcel.readTypedList(teasers, Teaser.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(teasers)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun add(teaser: Teaser) {
        teasers.add(teaser)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TeaserSetInformation> =
            object : Parcelable.Creator<TeaserSetInformation> {
                override fun createFromParcel(source: Parcel): TeaserSetInformation {
                    return TeaserSetInformation(source)
                }

                override fun newArray(size: Int): Array<TeaserSetInformation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
