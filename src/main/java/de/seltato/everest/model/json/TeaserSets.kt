/*
 * Wraps a list of teaser set items so the whole list can be parcelled at once. The no-argument
 * constructor stamps the inherited timestamp, and the list starts out empty.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import de.seltato.everest.model.AbstractData

import java.util.ArrayList

class TeaserSets :
    AbstractData,
    Parcelable {
    var teaserSets: List<TeaserSetItem> = ArrayList()

    constructor() : super() {
        timestamp = System.currentTimeMillis()
    }

    protected constructor(parcel: Parcel) : super() {
        // Each item is rebuilt through TeaserSetItem.CREATOR, so the item parcel format applies to
        // every element.
        teaserSets = parcel.createTypedArrayList(TeaserSetItem.CREATOR)!!
    }

    /**
     * Writes the list in the typed form that createTypedArrayList reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(teaserSets)

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeaserSets> = object : Parcelable.Creator<TeaserSets> {
            override fun createFromParcel(source: Parcel): TeaserSets {
                return TeaserSets(source)
            }

            override fun newArray(size: Int): Array<TeaserSets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
