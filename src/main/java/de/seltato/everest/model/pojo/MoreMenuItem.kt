/*
 * Describes one entry of the more menu, with its web view type, name, URL and reporting value, and
 * passes it between components as a Parcelable.
 */
package de.seltato.everest.model.pojo

import android.os.Parcel
import android.os.Parcelable

class MoreMenuItem : Parcelable {

    var type: WebViewType? = null
    var name: String? = null
    var url: String? = null
    var reporting: String? = null

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the type as its ordinal, with -1 for null, and then the three strings in the
        // order the parcel constructor reads them.
        dest.writeInt(if (type == null) -1 else type!!.ordinal)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(reporting)
    }

    override fun describeContents(): Int {
        return 0;
    }

    protected constructor(inParcel: Parcel) {
        val tmpType = inParcel.readInt()
        // A stored -1 becomes a null type, and any other value indexes WebViewType.values().
        type = if (tmpType == -1) null else WebViewType.values()[tmpType]
        name = inParcel.readString()
        url = inParcel.readString()
        reporting = inParcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreMenuItem> = object : Parcelable.Creator<MoreMenuItem> {
            override fun createFromParcel(source: Parcel): MoreMenuItem {
                return MoreMenuItem(source)
            }

            override fun newArray(size: Int): Array<MoreMenuItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcels store these constants by ordinal, so adding constants anywhere but the end, or
     * reordering them, changes which type a stored value means.
     */
    enum class WebViewType{
        Fulfillment,
        ZenDesk,
        HTML,
        HTMLOpt
    }

}
