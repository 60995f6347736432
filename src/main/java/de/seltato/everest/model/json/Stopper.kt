/*
 * Carries a stopper's format, page and tab IDs, page title, Szm and annual-item data, internal
 * link type, deeplink and the three image URLs that ImageSet requires. The protected Parcel
 * constructor and writeToParcel must keep one field order, which differs from declaration order:
 * images first, then formatId, pageId and the title, the two nested parcelables, formatTabId, link
 * type and deeplink. CREATOR routes unparceling to that constructor.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import de.seltato.everest.model.json.interfaces.ImageSet

class Stopper() : Parcelable, ImageSet {

    var formatId: Int? = null

    var pageId: Int? = null

    var pageTitle: String? = null

    var szm: Szm? = null

    var annualItem: AnnualItem? = null

    var formatTabId: Int? = null

    override var imageLarge: String = ""
    override var imageMiddle: String = ""
    override var imageSmall: String = ""

    var internalLinkType: String = ""

    var deeplink: String? = null

    protected constructor(`in`: Parcel) : this() {
        // These properties are non-null, so `!!` throws a NullPointerException if the parcel holds
        // null here; writeToParcel always writes non-null strings for them.
        imageLarge = `in`.readString()!!
        imageMiddle = `in`.readString()!!
        imageSmall = `in`.readString()!!
        // readValue pairs with writeValue, so a null Int survives the round trip, which a plain
        // readInt could not carry.
        formatId = `in`.readValue(Int::class.java!!.getClassLoader()) as Int?
        pageId = `in`.readValue(Int::class.java!!.getClassLoader()) as Int?
        pageTitle = `in`.readString()
        szm = `in`.readParcelable(Szm::class.java.classLoader)
        annualItem = `in`.readParcelable(AnnualItem::class.java.classLoader)
        formatTabId = `in`.readValue(Int::class.java!!.getClassLoader()) as Int?
        internalLinkType = `in`.readString()!!
        deeplink = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageLarge)
        writeString(imageMiddle)
        writeString(imageSmall)
        writeValue(formatId)
        writeValue(pageId)
        writeString(pageTitle)
        writeParcelable(szm, flags)
        writeParcelable(annualItem, flags)
        writeValue(formatTabId)
        writeString(internalLinkType)
        writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stopper> = object : Parcelable.Creator<Stopper> {
            override fun createFromParcel(source: Parcel): Stopper = Stopper(source)

            override fun newArray(size: Int): Array<Stopper?> = arrayOfNulls(size)
        }
    }
}
