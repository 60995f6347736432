/*
 * Holds the data for one playable video and carries it between Android components as a Parcelable.
 * The constructor fields are written one by one in writeToParcel and read back in the same order
 * by CREATOR, so the two lists must change together. Extra properties declared in the class body,
 * such as the pay status override and the start values, sit outside the constructor. Derived
 * getters turn the duration text into seconds and pick overlay drawables from the aspect ratio.
 * getCornerLogoResource looks a drawable up by a name built at runtime.
 */
package de.seltato.everest.model_premium

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import de.cyletra.vp2gen.model.meta.TrackingInfo
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.tvnow.R
import timber.log.Timber

/**
 * Every constructor parameter has a default, so a Video can be built empty and filled in field by
 * field; fskRaw starts at "0" and manifest at a fresh Manifest.
 */
data class Video(
    var id: String = "",
    var season: String = "",
    var title: String? = null,
    var articleShort: String? = null,
    var broadcastPreviewStartDate: String? = null,
    var broadcastStartDate: String = "",
    var broadcastStartDateFormatted: String = "",
    var availableDate: String = "",
    var duration: String? = null,
    var aspectRatio: String? = null,
    var isDontCall: Boolean = false,
    var cornerLogo: String? = null,
    var isProductPlacement: Boolean = false,
    var isPriceProvided: Boolean = false,
    var isStrictDrm1080p: Boolean = false,
    var defaultImageId: String? = null,
    var portraitImageId: String? = null,
    var prideNexTags: List<String>? = emptyList(),
    var timeType: Int = 0,
    var subHeadline: String? = null,
    var subHeadlineHighlight: String? = null,
    var blockadeText: String? = null,
    var alternateBroadcastDateText: String? = null,
    var fsk: String? = null,
    var fskRaw: String = "0",
    var missedType: Int = 0,
    var isLiveStream: Boolean = false,
    var isFree: Boolean = false,
    var isDrm: Boolean = false,
    var formatId: String = "",
    var formatTitle: String = "",
    var station: String = "",
    var bumperUrl: String = "",
    var bumperHqUrl: String = "",
    var prideNexAdTag: String = "",
    var adserverUrl: String = "",
    var genres: List<String>? = emptyList(),
    var agofImageTag: String = "",
    var agofVideoTag: String = "",
    var agofFormatName: String = "",
    var navigation: Navigation? = null,
    var manifest: Manifest = Manifest(),
    var eshBreakpoint: Int = 0
) : Parcelable {

    var ivwTag: String = ""

    var licenseServerUrl: String = ""

    var isSkipPreroll: Boolean = false

    var isVodLiveStream: Boolean = false

    // Parses "h:m:s", "m:s" or "s" into seconds
    val intDuration: Int
        get() {
            // The sum grows as each part is read, so a bad part later on leaves the seconds
            // already added. For example, "1:xx:03" gives 3600, because the 3600 is added before
            // "xx" throws.
            var intDuration = 0
            try {
                // A null duration gives an empty list, so the result is 0; four or more parts
                // match no branch and also give 0.
                val splitDurationList = duration?.split(":")?.toMutableList() ?: mutableListOf()
                // Each branch removes the part it reads, which lets the next branch see one fewer
                // part. For example, "1:02:03" gives 3600, then 120, then 3, for 3723.
                if (splitDurationList.size == 3) {
                    intDuration += splitDurationList.removeAt(0).toInt() * 3600
                }
                if (splitDurationList.size == 2) {
                    intDuration += splitDurationList.removeAt(0).toInt() * 60
                }
                if (splitDurationList.size == 1) {
                    intDuration += splitDurationList.removeAt(0).toInt()
                }
            } catch (e: Exception) {
                Timber.e("getIntDuration: $e")
            }
            return intDuration
        }

    // When set, this value wins over the one derived from timeType.
    private var payStatusByTimeType: TrackingInfo.PayStatus? = null

    fun getPayStatusByTimeType(): TrackingInfo.PayStatus {
        val status = TrackingInfo.PayStatus.values()
        // Without an override, timeType is used as an index into the PayStatus constants, so it
        // must be a valid ordinal; 0 selects the first constant.
        return payStatusByTimeType ?: status[timeType]
    }

    fun setPayStatusByTimeType(status: TrackingInfo.PayStatus?) {
        payStatusByTimeType = status
    }

    var startType: Int = 0
    var startAt: Int = 0
    var reportingData: ReportingData? = null
    var userToken: String = ""
    var headline: String = ""

    val dontCallResource: Int
        get() {
            // Only the exact text "16:9" selects the wide drawable; any other ratio, including
            // null, falls back to the 4x3 variant. The two getters below follow the same rule.
            return if (aspectRatio == "16:9") {
                R.drawable.dont_call_16x9
            } else {
                R.drawable.dont_call_4x3
            }
        }

    val productPlacementResource: Int
        get() {
            return if (aspectRatio == "16:9") {
                R.drawable.product_placement_16x9
            } else {
                R.drawable.product_placement_4x3
            }
        }

    val priceProvidedResource: Int
        get() {
            return if (aspectRatio == "16:9") {
                R.drawable.priceprovided_16x9
            } else {
                R.drawable.priceprovided_4x3
            }
        }

    override fun describeContents() = 0

    // Booleans go out as 1 or 0, and nullable strings may be written as null. The order here is
    // the only schema CREATOR has, so inserting or moving a field shifts every read after it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(season)
        dest.writeString(title)
        dest.writeString(articleShort)
        dest.writeString(broadcastPreviewStartDate)
        dest.writeString(broadcastStartDate)
        dest.writeString(broadcastStartDateFormatted)
        dest.writeString(availableDate)
        dest.writeString(duration)
        dest.writeString(aspectRatio)
        dest.writeInt((if (isDontCall) 1 else 0))
        dest.writeString(cornerLogo)
        dest.writeInt((if (isProductPlacement) 1 else 0))
        dest.writeInt((if (isPriceProvided) 1 else 0))
        dest.writeInt((if (isStrictDrm1080p) 1 else 0))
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
        dest.writeInt(missedType)
        dest.writeInt((if (isLiveStream) 1 else 0))
        dest.writeInt((if (isFree) 1 else 0))
        dest.writeInt((if (isDrm) 1 else 0))
        dest.writeString(formatId)
        dest.writeString(formatTitle)
        dest.writeString(station)
        dest.writeString(bumperUrl)
        dest.writeString(bumperHqUrl)
        dest.writeString(prideNexAdTag)
        dest.writeString(adserverUrl)
        dest.writeStringList(genres)
        dest.writeString(agofImageTag)
        dest.writeString(agofVideoTag)
        dest.writeString(agofFormatName)
        // The local copy lets the null check smart-cast the mutable property. A leading 1 or 0
        // tells the reader whether navigation data follows.
        val navigation = this.navigation
        if (navigation != null) {
            dest.writeInt(1)
            navigation.writeToParcel(dest, 0)
        } else
            dest.writeInt(0)

        // The manifest is always present, so it is written without a marker.
        manifest.writeToParcel(dest, 0)
        dest.writeInt(eshBreakpoint)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            // The arguments follow the constructor's positional order, which matches the write
            // order. The !! reads belong to fields that were non-null when written; lists written
            // as null come back null from createStringArrayList.
            override fun createFromParcel(`in`: Parcel) = Video(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readInt(),
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.createStringArrayList(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    if (`in`.readInt() != 0) Navigation.CREATOR.createFromParcel(`in`) else null,
                    parcelableCreator<Manifest>().createFromParcel(`in`),
                    `in`.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Video>(size)
        }
    }

    fun getCornerLogoResource(context: Context): Int {
        // The name is built from the corner logo and the aspect ratio with ":" turned into "x", so
        // cornerLogo "abc" with "16:9" looks up "cornerlogo_abc_16x9". aspectRatio must be
        // non-null here, and getIdentifier returns 0 when no drawable has that name.
        return context.resources.getIdentifier("cornerlogo_" + this.cornerLogo + "_" + aspectRatio!!.replace(Regex(":"), "x"),
                "drawable", context.packageName)
    }
}
