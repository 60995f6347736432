/*
 * Holds one format sub-page's id, headline, replacement text for an empty teaser list and search
 * headline. writeToParcel writes the four fields in a fixed order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in that same order.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

/**
 * Format Unterseite (Community, Trailer, Universum, ...).
 */
data class FormatTab(

    /** ID der Formatunterseite */
    var id: Int? = null,

    /** Überschrift der Formatunterseite */
    var headline: String? = null,

    /** Seiten spezifischer Text, statt einer Teaserliste anzuzeigen */
    var emptyListText: String? = null,

    /** Name für die Suchmaschinenoptimierung. */
    var seoHeadline: String? = null

) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping two string reads
     * would silently move text into the wrong field.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so that a null id survives the round trip through
        // readValue.
        dest.writeValue(id)
        dest.writeString(headline)
        dest.writeString(emptyListText)
        dest.writeString(seoHeadline)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormatTab> = object : Parcelable.Creator<FormatTab> {
            override fun createFromParcel(source: Parcel): FormatTab {
                return FormatTab(source)
            }

            override fun newArray(size: Int): Array<FormatTab?> {
                return arrayOfNulls(size)
            }
        }
    }
}
