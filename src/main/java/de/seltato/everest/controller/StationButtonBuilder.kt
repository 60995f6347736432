/*
 * Builds station lists and display names for filter buttons from the station list in AppSession's
 * app config. getStationList keeps EPG stations that are not live-TV-only and puts a placeholder
 * entry with id "tvnow" first. getStationNames swaps that placeholder for the localized
 * all-stations label, so names line up index by index with the stations. Other helpers find a
 * station by id or title and map display titles to keys.
 */
package de.seltato.everest.controller

import de.seltato.everest.EverestApp
import de.seltato.everest.domain.AppSession
import de.seltato.everest.shared.model.Station
import de.seltato.tvnow.R

class StationButtonBuilder {

    companion object {

        /**
         * Returns the first station with that id, or null if none matches.
         */
        fun findStation(stationList: List<Station>, stationKey: String ): Station? {
            return stationList.firstOrNull { it.stationId == stationKey }
        }

        fun getStationList(): List<Station> {
            // The filtered result is copied into a new ArrayList, so inserting the placeholder
            // leaves the config list untouched.
            val stations = ArrayList(AppSession.getAppConfig().listStations
                    .filter { it.isEPGItem }
                    .filter { !it.isLiveTvOnly })

            // All stations filter (insert this dummy station as the first entry)
            val stationFilterDummy = Station()
            stationFilterDummy.stationId = "tvnow"
            stations.add(0, stationFilterDummy)
            return stations
        }

        fun getStationNames(): ArrayList<String> {
            // get list of stations exluding the dummy all button
            val stationNames = getStationList().drop(1).map { it.title } as ArrayList
            // Index 0 holds the label that corresponds to the placeholder at index 0 of
            // getStationList.
            stationNames.add(0, EverestApp.appContext.getString(R.string.all_stations))
            return stationNames
        }

        /**
         * Unlike getStationList, this keeps non-EPG stations and adds no placeholder.
         */
        fun getFilteredStations(): List<Station> {
            return AppSession.getAppConfig().listStations
                    .filter { !it.isLiveTvOnly }
        }

        fun getFilteredStationNames(): ArrayList<String> {
            // get list of station names excluding the first entry
            val stationNames = getFilteredStations().drop(1).map { it.title } as ArrayList
            stationNames.add(0, EverestApp.appContext.getString(R.string.all_stations))
            return stationNames
        }

        /**
         * Matching is exact and case-sensitive; any title not listed maps to an empty string.
         */
        fun toStationKey(station: String ) : String {
            return when(station) {
                "RTLplus" -> "rtlplus"
                "RTL II" -> "rtl2"
                "SUPER RTL" -> "superrtl"
                "Alle Sender" -> "alle_sender"
                "TOGGO plus" -> "toggoplus"
                "RTL" -> "rtl"
                "VOX" -> "vox"
                "NOW!" -> "nowus"
                "n-tv" -> "ntv"
                "NITRO" -> "nitro"
                "Watchbox" -> "watchbox"
                else -> ""
            }
        }

        fun findStationByName(stationName: String?): Station? {
            if (stationName == null) {
                return null
            }

            // If several stations share a title, the last one wins; a null name returns before the
            // config is read.
            return AppSession.getAppConfig().listStations.lastOrNull {
                it.title == stationName
            }
        }
    }
}
