/*
 * Holds one teaser set's data, filled from JSON by Gson through the annotated names, and moves it
 * between Android components as a Parcelable. The no-argument constructor stamps the inherited
 * timestamp with the current time. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.seltato.everest.model.AbstractData
import de.seltato.everest.model.TeaserSetType

class TeaserSetItem :
    AbstractData,
    Parcelable {
    @SerializedName("id")
    var id = -1
    @SerializedName("headline")
    var headline = ""
    @SerializedName("layout")
    var layout: Int? = null
    @SerializedName("teaserSetInformations")
    var teaserSetInformation: TeaserSetInformation? = null
    var automaticType: String? = null
    var type: TeaserSetType? = null
    var emptyText: String? = null
    var isValid = false

    var isShowEmpty = false

    constructor() : super() {
        timestamp = System.currentTimeMillis()
    }

    protected constructor(inParcel: Parcel) : super() {
        // The id was written with writeValue, so it is read back as a boxed value and cast, and
        // layout may come back as null.
        this.id = inParcel.readValue(Int::class.java.classLoader) as Int
        // The headline is non-null when written, so it is never null when read back here.
        this.headline = inParcel.readString()!!
        this.layout = inParcel.readValue(Int::class.java.classLoader) as Int?
        this.teaserSetInformation =
            inParcel.readParcelable(TeaserSetInformation::class.java.classLoader)
        this.automaticType = inParcel.readString()
        // A type is stored as its enum ordinal, with -1 standing for null, so an ordinal of 2
        // reads back as TeaserSetType.values()[2]. Reordering the enum changes what stored
        // ordinals mean.
        val tmpType = inParcel.readInt()
        type = if (tmpType == -1) null else
            TeaserSetType.values()[tmpType]
        isValid = inParcel.readByte().toInt() != 0
        isShowEmpty = inParcel.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(headline)
        dest.writeValue(layout)
        dest.writeParcelable(teaserSetInformation, flags)
        dest.writeString(automaticType)
        // Writes -1 for a missing type, which the parcel constructor turns back into null.
        dest.writeInt(if (type == null) -1 else type?.ordinal!!)
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte((if (isValid) 1 else 0).toByte())
        dest.writeByte((if (isShowEmpty) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeaserSetItem> = object : Parcelable.Creator<TeaserSetItem> {
            override fun createFromParcel(source: Parcel): TeaserSetItem {
                return TeaserSetItem(source)
            }

            override fun newArray(size: Int) = arrayOfNulls<TeaserSetItem?>(size)
        }
    }
}
