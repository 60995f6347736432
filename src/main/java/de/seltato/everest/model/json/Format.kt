/*
 * Holds a show format's metadata and lets it travel between Android components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR hands that constructor to the framework. Adding or reordering a
 * property means changing both sides at the same position, or later values get read into the wrong
 * fields.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable

data class Format(
        var id: String = "",
        var title: String? = null,
        var station: String? = null,
        var tabSpecialTeaserPosition: String? = null,
        var isTabSeason: Boolean = false,
        var prideNexAdTag: String = "",
        var szm: Szm? = null,
        var tabSeasonIdList: ArrayList<FormatTab> = arrayListOf(),
        var annualNavigationList: ArrayList<AnnualNavigation> = arrayListOf(),
        var seasonNavigationList: ArrayList<SeasonNavigation> = arrayListOf(),
        var deepLinkEpisodeId: Int? = null,
        var allGenres: String? = null,
        var emptyListText: String? = null,
        var bumperUrl: String? = null,
        var bumperHqUrl: String? = null,
        var icon: String = "",
        var defaultLogo: String = "",
        var formatType: String = "") : Parcelable {

    /**
     * Reads must mirror writeToParcel step for step. The !! on id, prideNexAdTag, the three lists,
     * icon, defaultLogo and formatType throws if the parcel holds null at that slot.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readString()!!,
            source.readParcelable<Szm>(Szm::class.java.classLoader),
            source.createTypedArrayList(FormatTab.CREATOR)!!,
            source.createTypedArrayList(AnnualNavigation.CREATOR)!!,
            source.createTypedArrayList(SeasonNavigation.CREATOR)!!,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(station)
        writeString(tabSpecialTeaserPosition)
        // The Boolean is stored as an int, and the constructor treats only 1 as true.
        writeInt((if (isTabSeason) 1 else 0))
        writeString(prideNexAdTag)
        writeParcelable(szm, 0)
        writeTypedList(tabSeasonIdList)
        writeTypedList(annualNavigationList)
        writeTypedList(seasonNavigationList)
        writeValue(deepLinkEpisodeId)
        writeString(allGenres)
        writeString(emptyListText)
        writeString(bumperUrl)
        writeString(bumperHqUrl)
        writeString(icon)
        writeString(defaultLogo)
        writeString(formatType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Format> = object : Parcelable.Creator<Format> {
            override fun createFromParcel(source: Parcel): Format = Format(source)
            // newArray returns empty nullable slots for the framework to fill.
            override fun newArray(size: Int): Array<Format?> = arrayOfNulls(size)
        }
    }
}
