/*
 * Converts a navigation type plus its annual and season item lists into one Parcel and rebuilds it
 * from one. Each list is written as a count followed by its items, each written by the item's own
 * writeToParcel. createFromParcel then reads the values back in exactly that order.
 */
package de.seltato.everest.model_premium

import android.os.Parcel
import android.os.Parcelable

data class Navigation(
    var navigationType: String = "",
    val annualItems: MutableList<NavigationAnnual> = mutableListOf(),
    val seasonItems: MutableList<NavigationSeason> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(navigationType)

        // The count is needed because items carry no end marker; a count of 2 tells
        // createFromParcel to read two annual records before the season count.
        dest.writeInt(annualItems.size)
        annualItems.forEach { it.writeToParcel(dest, 0) }

        dest.writeInt(seasonItems.size)
        seasonItems.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Navigation> {
        override fun createFromParcel(parcel: Parcel): Navigation {
            // This first string is the navigationType written above, even though it is held here
            // as version.
            val version = parcel.readString()!!
            val annualItems = mutableListOf<NavigationAnnual>()
            repeat (parcel.readInt()) {
                annualItems.add(NavigationAnnual.createFromParcel(parcel))
            }
            val seasonItems = mutableListOf<NavigationSeason>()
            repeat (parcel.readInt()) {
                seasonItems.add(NavigationSeason.createFromParcel(parcel))
            }
            // The constructor order is navigationType, annualItems, seasonItems, matching the read
            // order.
            return Navigation(version, annualItems, seasonItems)
        }

        override fun newArray(size: Int): Array<Navigation?> {
            return arrayOfNulls(size)
        }
    }
}
