/*
 * Holds one teaser, read from JSON by Moshi with "text" and "reporting" mapped to renamed fields,
 * and passed through an Android Parcel. writeToParcel and the private Parcel constructor must
 * handle fields in the same order, or every later field is read wrongly. Each nullable nested
 * value is written after an int flag, 1 or 0, and the call-to-action list also after its size. The
 * reporting value is stored nullable but read through a getter that never returns null.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Teaser(
    val id: String = "",
    val type: String = "",
    val stationId: String = "",
    val formatId: String = "",
    val headline: String = "",
    val subheadline: String = "",
    val fsk: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val progress: Float = 0.0f,
    @Json(name = "text") val teaserInfoText: String = "",
    @Json(name = "reporting") private val _eCommerceReporting: EcommerceReporting? = EcommerceReporting(),
    val video: Video? = null,
    var callToActions: List<CallToActions>? = emptyList(),
    val label: String = ""
) : Parcelable {
    /**
     * If the JSON gave null for "reporting", a fresh default is returned, so callers never check
     * for null.
     */
    val eCommerceReporting: EcommerceReporting
        get() = _eCommerceReporting ?: EcommerceReporting()


    /**
     * Reads values in exactly the order writeToParcel writes them. The !! holds because every
     * String property is non-nullable, so none is written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcelableCreator<EcommerceReporting>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Video.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // Items are written one after another after their count, without per-item markers
            val size = parcel.readInt()
            ArrayList<CallToActions>(size).apply {
                repeat(size) { add(CallToActions.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(stationId)
        parcel.writeString(formatId)
        parcel.writeString(headline)
        parcel.writeString(subheadline)
        parcel.writeString(fsk)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeFloat(progress)
        parcel.writeString(teaserInfoText)
        // Writes the flag first, then the payload only when it is 1; the constructor reads the
        // flag to choose between createFromParcel and null.
        _eCommerceReporting?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        video?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // For example, two items write 1, 2 and then both items, and null writes only 0. An empty
        // list writes 1, 0 and comes back empty, not null.
        callToActions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)

            for (item: CallToActions in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required by Parcelable: createFromParcel calls the private constructor, and newArray returns
     * an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Teaser> {
        override fun createFromParcel(source: Parcel): Teaser = Teaser(source)

        override fun newArray(size: Int): Array<Teaser?> = Array<Teaser?>(size) { null }
    }
}
