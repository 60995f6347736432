/*
 * Models one teaser whose content is a format, a movie or custom data, with type telling which
 * applies. getFormatId and transformMovieTeaserToFormatTeaser derive format information according
 * to that type, and the companion builds a format teaser from a stored title and ID. Parcelling
 * writes the three nested objects, then the type ordinal, then two flags as bytes, and the Parcel
 * constructor reads them back in that order.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.seltato.everest.model.AbstractData
import de.seltato.everest.model.TeaserType

class Teaser : AbstractData, Parcelable, Comparable<Teaser> {

    /**
     * Starts as Invalid; null is also allowed and is parceled as -1.
     */
    var type: TeaserType? = TeaserType.Invalid

    @SerializedName("format")
    var format: Format? = null

    @SerializedName("movie")
    var movie: Movie? = null

    @SerializedName("custom")
    var custom: Custom? = null

    var isValid: Boolean = false

    var isShowLogoImage: Boolean = false

    constructor() {}

    protected constructor(`in`: Parcel) {
        format = `in`.readParcelable(Format::class.java!!.getClassLoader())
        movie = `in`.readParcelable(Movie::class.java!!.getClassLoader())
        custom = `in`.readParcelable(Custom::class.java!!.getClassLoader())
        val tmpType = `in`.readInt()
        // -1 restores null; any other value indexes TeaserType.values(), so reordering the enum
        // constants changes which type a given ordinal maps to.
        type = if (tmpType == -1) null else TeaserType.values()[tmpType]
        isValid = `in`.readByte().toInt() != 0
        isShowLogoImage = `in`.readByte().toInt() != 0
    }

    /**
     * Episode returns the nested movie's format ID, or null if the movie or its format is missing;
     * Format returns format's ID or null; any other type, including null, returns "". Example: an
     * Invalid teaser yields "".
     */
    fun getFormatId(): String? {
        var id: String? = null
        if (type === TeaserType.Episode) {
            if (movie != null) {
                if (movie!!.format != null) {
                    id = movie!!.format!!.id
                }
            }
        } else if (type === TeaserType.Format) {
            if (format != null) {
                id = format!!.id
            }
        } else {
            id = ""
        }
        return id
    }

    /**
     * only for movies
     */
    fun transformMovieTeaserToFormatTeaser(): Teaser {
        // Builds a new teaser and leaves this one unchanged; the result is always valid, of type
        // Format and shows the logo image.
        val teaser = Teaser()
        teaser.isValid = true
        teaser.isShowLogoImage = true
        teaser.type = TeaserType.Format
        if (type === TeaserType.Episode) {
            // For Episode the movie must be non-null or `!!` throws; the format reference is
            // shared, not copied.
            teaser.format = movie!!.format
        } else {
            teaser.format = format
        }
        return teaser
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(format, flags)
        dest.writeParcelable(movie, flags)
        dest.writeParcelable(custom, flags)
        dest.writeInt(if (type == null) -1 else type!!.ordinal)
        dest.writeByte((if (isValid) 1 else 0).toByte())
        dest.writeByte((if (isShowLogoImage) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every pair compares as equal, so a stable sort keeps teasers in their existing order.
     */
    override fun compareTo(teaser: Teaser): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Teaser> = object : Parcelable.Creator<Teaser> {
            override fun createFromParcel(source: Parcel): Teaser {
                return Teaser(source)
            }

            override fun newArray(size: Int): Array<Teaser?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Unlike transformMovieTeaserToFormatTeaser, the result keeps isShowLogoImage false.
         */
        fun transformFormatDbToFormatTeaser(title: String, formatId: String): Teaser {
            val teaser = Teaser()
            val format = Format()
            format.id = formatId
            format.title = title

            teaser.isValid = true
            teaser.type = TeaserType.Format
            teaser.format = format
            return teaser
        }
    }
}
