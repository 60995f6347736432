/*
 * Holds two independent station lookups that share no state. findStation picks a Station from a
 * list by its id and never returns null, because it substitutes a fixed fallback Station when
 * nothing matches. getForwardParams maps a station key to a fixed query-string fragment.
 */
package de.seltato.everest.shared.utils

import de.seltato.everest.shared.model.Station

object StationUtils {

    @JvmStatic
    fun findStation(stationList : List<Station>, stationId : String?) : Station {

        // The fallback is built before the search on every call, even when a match is found, so
        // each call that falls back returns a separate new object.
        val fallbackStation = Station("RTL", "2195", "", "rtl", "rn", "rtl_now", false, false, false)

        return stationList.firstOrNull { it.stationId == stationId } ?: fallbackStation
    }

    /**
     * Each fragment begins with '&', so it can be appended straight after an existing query; each
     * pair's value lists one or more colon-separated entries. Matching is exact and
     * case-sensitive: an unknown key, different casing or extra whitespace yields an empty string,
     * which leaves an appended URL unchanged.
     */
    fun getForwardParams(station: String): String {
        return when (station) {
            "rtl" -> "&fwd_j4=2&fwd_j5=2:3:4:5&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_k1=1&fwd_k2=1&fwd_k3=1&fwd_k4=1&fwd_k5=1&fwd_f1=1&fwd_f2=1&fwd_f3=1&fwd_f4=1&fwd_f5=1&fwd_f6=1&fwd_f7=1&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4"
            "crime" -> "&fwd_j4=1:2&fwd_j5=2:3:4:5&fwd_n8=3:4&fwd_m1=1:2:3&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2"
            "rtlplus" -> "&fwd_j4=2&fwd_j5=3:4:5:6&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n8=3:4&fwd_m1=1:2:3&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4&fwd_f2=1"
            "nowus" -> "&fwd_j4=1:2&fwd_j5=0:1:2:3:4&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n5=3:4&fwd_n1=3:4&fwd_n7=3:4&fwd_a9=2"
            "nitro" -> "&fwd_j4=1&fwd_j5=2:3:4&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n8=3:4&fwd_m1=1:2:3&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4&fwd_f2=1"
            "ntv" -> "&fwd_j4=1&fwd_j5=2:3:4:5&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n8=3:4&fwd_m1=1:2:3&fwd_n2=3:4&fwd_n3=3:4&fwd_a0=2&fwd_b1=2&fwd_b2=2&fwd_k1=1&fwd_k2=1&fwd_k3=1&fwd_k4=1&fwd_k5=1&fwd_f1=1&fwd_f2=1&fwd_f3=1&fwd_f4=1&fwd_f5=1&fwd_f6=1&fwd_f7=1&fwd_n5=3:4&fwd_n1=3:4&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4"
            "vox" -> "&fwd_j4=2&fwd_j5=0:1:2:3:4:5&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n8=3:4&fwd_m1=1:2:3&fwd_k1=1&fwd_k2=1&fwd_k3=1&fwd_k4=1&fwd_k5=1&fwd_f1=1&fwd_f2=1&fwd_f3=1&fwd_f4=1&fwd_f5=1&fwd_f6=1&fwd_f7=1&fwd_n5=3:4&fwd_n1=3:4&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4"
            "tvnow" -> "&fwd_j4=1:2&fwd_j5=0:1:2:3:4:5&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n8=3:4&fwd_m1=1:2:3&fwd_k1=1&fwd_k2=1&fwd_k3=1&fwd_k4=1&fwd_k5=1&fwd_f1=1&fwd_f2=1&fwd_f3=1&fwd_f4=1&fwd_f5=1&fwd_f6=1&fwd_f7=1&fwd_n5=3:4&fwd_n1=3:4&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4"
            "passion" -> "&fwd_j4=2&fwd_j5=2:3:4:5&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_n7=3:4&fwd_a9=2"
            "watchbox" -> "&fwd_j4=1&fwd_j5=0:1:2:3:4:5&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n7=3:4&fwd_a9=2"
            "rtl2" -> "&fwd_j4=2&fwd_j5=0:1:2&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n7=3:4&fwd_a9=2&fwd_h5=3:4&fwd_f2=1"
            "geo" -> "&fwd_j4=1:2&fwd_j5=2:3:4:5&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_f1=1&fwd_f2=1&fwd_h5=3:4&fwd_n5=3:4&fwd_n1=3:4"
            "living" -> "&fwd_j4=1:2&fwd_j5=2:3:4:5&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_f1=1&fwd_f2=1&fwd_h5=3:4&fwd_k1=1&fwd_k2=1&fwd_k3=1&fwd_k4=1&fwd_k5=1&fwd_f3=1&fwd_f4=1&fwd_f5=1&fwd_f6=1&fwd_f7=1&fwd_n7=3:4&fwd_a9=2&fwd_n5=3:4&fwd_n1=3:4"
            "superrtl" -> "&fwd_j4=2&fwd_j5=2:3:4&fwd_c1=1:2:3:4:5:6:7&fwd_c4=2:3:4:5&fwd_c5=3:4&fwd_b9=2&fwd_h8=3:4&fwd_n0=3:4&fwd_g4=3:4&fwd_j3=3:4&fwd_a1=2&fwd_b4=2&fwd_b8=2&fwd_b6=2&fwd_n7=3:4&fwd_a9=2&fwd_f1=1&fwd_f2=1&fwd_h5=3:4"
            else -> ""
        }
    }
}
