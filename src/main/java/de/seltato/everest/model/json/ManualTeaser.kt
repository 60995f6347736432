/*
 * Describes a manually placed teaser: headlines, images, link target fields, a corner-logo flag,
 * and optional nested AnnualItem and Szm objects. All seventeen fields travel through a Parcel in
 * one fixed order. isValid accepts the teaser only when its link type is format or page.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

class ManualTeaser() : Parcelable {

    var headline1: String? = null
    var headline2: String? = null
    var info: String? = null
    var icon: String? = null
    var imageDefault: String? = null
    var imageBanner: String? = null
    var imagePortrait: String? = null
    var internalLinkType: String? = null
    var internalLinkDetailType: String? = null
    var formatId: Int? = null
    var formatTabId: Int? = null
    var annualItem: AnnualItem? = null
    var cornerLogo: String? = null
    var isUseCornerLogo: Boolean = false
    var pageid: String? = null
    var pageTitle: String? = null
    var szm: Szm? = null

    fun isValid(): Boolean {
        // A null link type, or any other value, returns false. The comparison is case-sensitive,
        // so "Page" is rejected.
        return "format" == internalLinkType || "page" == internalLinkType
    }

    /**
     * Runs the empty primary constructor first so every property starts at its default. It then
     * overwrites each property in exactly the order writeToParcel writes them.
     */
    protected constructor(parcel: Parcel) : this() {
        headline1 = parcel.readString()
        headline2 = parcel.readString()
        info = parcel.readString()
        icon = parcel.readString()
        imageDefault = parcel.readString()
        imageBanner = parcel.readString()
        imagePortrait = parcel.readString()
        internalLinkType = parcel.readString()
        internalLinkDetailType = parcel.readString()
        // readValue pairs with writeValue, so a missing formatId or formatTabId comes back as null
        // instead of 0.
        formatId = parcel.readValue(Int::class.java.classLoader) as Int?
        formatTabId = parcel.readValue(Int::class.java.classLoader) as Int?
        annualItem = parcel.readParcelable<AnnualItem>(AnnualItem::class.java.classLoader)
        cornerLogo = parcel.readString()
        // The Boolean travels as one byte: true is written as 1 and false as 0. Any non-zero byte
        // reads back as true.
        isUseCornerLogo = parcel.readByte() != 0.toByte()
        pageid = parcel.readString()
        pageTitle = parcel.readString()
        szm = parcel.readParcelable<Szm>(Szm::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline1)
        dest.writeString(headline2)
        dest.writeString(info)
        dest.writeString(icon)
        dest.writeString(imageDefault)
        dest.writeString(imageBanner)
        dest.writeString(imagePortrait)
        dest.writeString(internalLinkType)
        dest.writeString(internalLinkDetailType)
        dest.writeValue(formatId)
        dest.writeValue(formatTabId)
        // A null annualItem or szm is written as null and read back as null. A non-null one is
        // rebuilt through its own CREATOR, found with the class loader passed on read.
        dest.writeParcelable(annualItem, flags)
        dest.writeString(cornerLogo)
        dest.writeByte(if (isUseCornerLogo) 1 else 0)
        dest.writeString(pageid)
        dest.writeString(pageTitle)
        // szm is written last, so it must also be the last value read in the Parcel constructor.
        dest.writeParcelable(szm, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManualTeaser> {
            override fun createFromParcel(parcel: Parcel): ManualTeaser {
                return ManualTeaser(parcel)
            }

            override fun newArray(size: Int): Array<ManualTeaser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
