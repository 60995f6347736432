/*
 * Holds large, middle and small image URLs plus an optional link. All four values are written to
 * and read from a Parcel in one fixed order.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import de.seltato.everest.model.json.interfaces.ImageSet

/**
 * Abstraktion des Bildformats für JSON mit unterschiedlichen Größen und Verlinkung
 */
class Image : ImageSet, Parcelable {

    override var imageLarge: String
    override var imageMiddle: String
    override var imageSmall: String
    var link: String? = null

    protected constructor(parcel: Parcel) {
        // The size properties are non-nullable, so !! throws NullPointerException if a null string
        // was written for any of them. Only link may come back null.
        imageLarge = parcel.readString()!!
        imageMiddle = parcel.readString()!!
        imageSmall = parcel.readString()!!
        link = parcel.readString()
    }

    /**
     * The write order must stay identical to the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageLarge)
        dest.writeString(imageMiddle)
        dest.writeString(imageSmall)
        dest.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                return Image(source)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls<Image?>(size)
            }
        }
    }

    /**
     * Gives each non-null size property an initial value, because the class has no primary
     * constructor. link stays null.
     */
    constructor() {this.imageLarge = ""; this.imageMiddle = ""; this.imageSmall = ""}
}
