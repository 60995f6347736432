/*
 * Carries one video entry's metadata, stream URLs and flags, and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. formatId, formatTitle, formatImageUrl, navigation, missedType and timestamp are
 * not in that sequence, so a copy rebuilt from a Parcel holds their defaults.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import de.seltato.everest.model.AbstractData
import de.seltato.everest.model_premium.Navigation

class Movie : AbstractData, Parcelable {
    var id: String = ""

    var episode: Int = 0

    var season: String = ""

    var title: String? = null

    var articleShort: String? = null

    var broadcastPreviewStartDate: String? = null

    var broadcastStartDate: String = ""

    var broadcastStartDateFormatted: String = ""

    var availableDate: String = ""

    var duration: String? = null

    var aspectRatio: String? = null
    var isDontCall: Boolean = false

    var cornerLogo: String? = null

    var isProductPlacement: Boolean = false

    var isPriceProvided: Boolean = false

    var hls: String? = null

    var dash: String? = null

    var dashHD: String? = null

    var isStrictDrm1080p: Boolean = false
    var format: Format? = null
    var formatId: String = ""
    var formatTitle: String = ""
    var formatImageUrl: String = ""

    var defaultImageId: String? = null

    var portraitImageId: String? = null
    var prideNexTags: List<String> = emptyList()

    var timeType: Int = 0

    var subHeadline: String? = null

    var subHeadlineHighlight: String? = null

    var blockadeText: String? = null

    var alternateBroadcastDateText: String? = null
    var fsk: String? = null
    /**
     * Defaults to "0" here, but the Parcel constructor falls back to an empty string when a null
     * was written.
     */
    var fskRaw: String = "0"

    var isLiveStream: Boolean = false

    var navigation: Navigation? = null

    var missedType: Int = 0
    var isFree: Boolean = false
    var isDrm: Boolean = false

    var eshBreakpoint: Int = 0

    /**
     * Only this constructor stamps timestamp with the current time; the Parcel constructor leaves
     * it at the AbstractData default.
     */
    constructor() : super() {
        timestamp = System.currentTimeMillis()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any added, removed or
     * reordered field shifts every later read. Null strings become "" for the non-null properties.
     */
    protected constructor(parcel: Parcel) : super() {
        id = parcel.readString() ?: ""
        episode = parcel.readInt()
        season = parcel.readString() ?: ""
        title = parcel.readString()
        articleShort = parcel.readString()
        broadcastPreviewStartDate = parcel.readString()
        broadcastStartDate = parcel.readString() ?: ""
        broadcastStartDateFormatted = parcel.readString() ?: ""
        availableDate = parcel.readString() ?: ""
        duration = parcel.readString()
        aspectRatio = parcel.readString()
        // Booleans travel as one byte, and any nonzero byte reads as true.
        isDontCall = parcel.readByte() != 0.toByte()
        cornerLogo = parcel.readString()
        isProductPlacement = parcel.readByte() != 0.toByte()
        isPriceProvided = parcel.readByte() != 0.toByte()
        hls = parcel.readString()
        dash = parcel.readString()
        dashHD = parcel.readString()
        isStrictDrm1080p = parcel.readByte() != 0.toByte()
        // Uses Format's class loader so the nested Parcelable can be rebuilt; this pairs with
        // writeParcelable in writeToParcel.
        format = parcel.readParcelable(Format::class.java.classLoader)
        defaultImageId = parcel.readString()
        portraitImageId = parcel.readString()
        // Falls back to an empty list if the Parcel yields null.
        prideNexTags = parcel.createStringArrayList() ?: emptyList()
        timeType = parcel.readInt()
        subHeadline = parcel.readString()
        subHeadlineHighlight = parcel.readString()
        blockadeText = parcel.readString()
        alternateBroadcastDateText = parcel.readString()
        fsk = parcel.readString()
        fskRaw = parcel.readString() ?: ""
        isLiveStream = parcel.readByte() != 0.toByte()
        isFree = parcel.readByte() != 0.toByte()
        isDrm = parcel.readByte() != 0.toByte()
        eshBreakpoint = parcel.readInt()
    }

    /**
     * Returns true when blockadeText is exactly "1" or longer than one character. For example, "1"
     * gives true, "ab" gives true, "0" gives false, and null gives false because its length counts
     * as 0.
     */
    fun isBlocked(): Boolean {
        return TextUtils.equals("1", blockadeText) || (blockadeText?.length ?: 0) > 1
    }

    /**
     * The write order here is the contract the Parcel constructor reads against, and both must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(episode)
        dest.writeString(season)
        dest.writeString(title)
        dest.writeString(articleShort)
        dest.writeString(broadcastPreviewStartDate)
        dest.writeString(broadcastStartDate)
        dest.writeString(broadcastStartDateFormatted)
        dest.writeString(availableDate)
        dest.writeString(duration)
        dest.writeString(aspectRatio)
        dest.writeByte(if (isDontCall) 1.toByte() else 0.toByte())
        dest.writeString(cornerLogo)
        dest.writeByte(if (isProductPlacement) 1.toByte() else 0.toByte())
        dest.writeByte(if (isPriceProvided) 1.toByte() else 0.toByte())
        dest.writeString(hls)
        dest.writeString(dash)
        dest.writeString(dashHD)
        dest.writeByte(if (isStrictDrm1080p) 1.toByte() else 0.toByte())
        // Passes the caller's flags on to the nested Format.
        dest.writeParcelable(format, flags)
        dest.writeString(defaultImageId)
        dest.writeString(portraitImageId)
        dest.writeStringList(prideNexTags)
        dest.writeInt(timeType)
        dest.writeString(subHeadline)
        dest.writeString(subHeadlineHighlight)
        dest.writeString(blockadeText)
        dest.writeString(alternateBroadcastDateText)
        dest.writeString(fsk)
        dest.writeString(fskRaw)
        dest.writeByte(if (isLiveStream) 1.toByte() else 0.toByte())
        dest.writeByte(if (isFree) 1.toByte() else 0.toByte())
        dest.writeByte(if (isDrm) 1.toByte() else 0.toByte())
        dest.writeInt(eshBreakpoint)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = object : Parcelable.Creator<Movie> {
            override fun createFromParcel(source: Parcel): Movie {
                return Movie(source)
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Movie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
