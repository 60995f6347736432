/*
 * Keeps a list of Epg entries that callers look up by station name, and parcels that list as a
 * typed list. Only the no-argument constructor sets timestamp.
 */
package de.seltato.everest.model.json

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import de.seltato.everest.model.AbstractData

class EpgItems : AbstractData, Parcelable {

  var epgArrayList = ArrayList<Epg>()

  constructor() {

    val now = System.currentTimeMillis()
    timestamp = now
  }

  /**
   * Restores only the list, because timestamp is not part of the parcel.
   */
  protected constructor(`in`: Parcel) {

    epgArrayList = `in`.createTypedArrayList(Epg.CREATOR)!!
  }

  /**
   * Scans the list and returns the first entry whose station matches. Returns null when the list
   * is empty or no entry matches.
   */
  fun getEpgFromStation(station: String): Epg? {

    for (epg in epgArrayList) {

      if (TextUtils.equals(epg.station, station)) {
        return epg
      }
    }
    return null
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {

    dest.writeTypedList(epgArrayList)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<EpgItems> {
    override fun createFromParcel(parcel: Parcel): EpgItems {
      return EpgItems(parcel)
    }

    override fun newArray(size: Int): Array<EpgItems?> {
      return arrayOfNulls(size)
    }
  }

}
